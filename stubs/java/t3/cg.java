// Stand-in for the Google Mobile Ads SDK (shrunk name): the ad size parcel.
package t3;

public class cg {
    public static cg f() { return new cg(); }
}
