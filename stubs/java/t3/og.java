// Stand-in for the Google Mobile Ads SDK (shrunk name): holds the flag reader.
package t3;

public class og {
    public static final og d = new og();
    public final th c = new th();
}
