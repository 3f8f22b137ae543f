// Stand-in for the Google Mobile Ads SDK (shrunk name): the interstitial ad.
package c3;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.e_2;
import t2.d_2;
import t2.h_2;
import t3.kq;

public class a_2 {
    public static boolean fill;
    private h_2 callback;
    private boolean shown;

    public static void a(Context context, String adUnitId, d_2 request, b_2 cb) {
        final boolean f = fill;
        fill = false;
        kq.b.post(() -> {
            if (f) cb.b(new a_2());
            else cb.a(new e_2());
        });
    }

    public void b(h_2 callback) { this.callback = callback; }

    public void d(Activity activity) {
        if (callback == null) return;
        // An ad shows once; a second show fails, as the SDK's does.
        if (shown) {
            callback.b(new com.google.android.gms.ads.a_2());
            return;
        }
        shown = true;
        callback.c();
        callback.a();
    }
}
