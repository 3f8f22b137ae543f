// Stand-in for the Google Mobile Ads SDK (shrunk name): the interstitial ad.
package c3;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.e_2;
import t2.FullScreenAd;
import t2.d_2;
import t2.h_2;
import t3.kq;

/**
 * Loading sends no request; it succeeds only while fill is set, then clears fill.
 */
public class a_2 extends FullScreenAd {
    public static boolean fill;

    public static void a(Context context, String adUnitId, d_2 request, b_2 cb) {
        final boolean f = fill;
        fill = false;
        kq.b.post(() -> {
            if (f) cb.b(new a_2());
            else cb.a(new e_2());
        });
    }

    public void b(h_2 callback) { setCallback(callback); }

    public void d(Activity activity) { show(); }
}
