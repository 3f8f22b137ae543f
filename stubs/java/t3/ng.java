// Stand-in for the Google Mobile Ads SDK (shrunk name): the holder of the client factory.
package t3;

public class ng {
    public static final ng f = new ng();
    public final kc0 b = new kc0();
}
