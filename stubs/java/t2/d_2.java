// Stand-in for the Google Mobile Ads SDK (shrunk name): the ad request and its builder.
package t2;

import t3.ug;

public class d_2 {
    public final ug a = new ug();

    public d_2(a_2 builder) {}

    public static class a_2 {}
}
