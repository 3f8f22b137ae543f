// Stand-in for the Google Mobile Ads SDK (shrunk name): the app-open ad and its load callback.
package v2;

import android.app.Activity;
import com.google.android.gms.ads.e_2;
import t2.h_2;

public class a_2 {
    public static boolean fill;
    private h_2 callback;
    private boolean shown;

    public void a(h_2 callback) { this.callback = callback; }

    public void b(Activity activity) {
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

    public abstract static class a_3 {
        public abstract void a(e_2 error);

        public abstract void b(Object ad);
    }
}
