// Stand-in for the Google Mobile Ads SDK (shrunk name): the app-open ad and its load callback.
package v2;

import android.app.Activity;
import com.google.android.gms.ads.e_2;
import t2.FullScreenAd;
import t2.h_2;

public class a_2 extends FullScreenAd {
    public static boolean fill;

    public void a(h_2 callback) { setCallback(callback); }

    public void b(Activity activity) { show(); }

    public abstract static class a_3 {
        public abstract void a(e_2 error);

        public abstract void b(Object ad);
    }
}
