// Stand-in for the Google Mobile Ads SDK (shrunk name): the interstitial load callback.
package c3;

import com.google.android.gms.ads.e_2;

public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(e_2 error);
}
