// Stand-in for the Google Mobile Ads SDK: what its interstitial and app-open ads share.
package t2;

import com.google.android.gms.ads.a_2;

public class FullScreenAd {
    private h_2 callback;
    private boolean shown;

    protected void setCallback(h_2 callback) { this.callback = callback; }

    protected void show() {
        if (callback == null) return;
        // An ad shows once; a second show fails, as the SDK's does.
        if (shown) {
            callback.b(new a_2());
            return;
        }
        shown = true;
        callback.c();
        callback.a();
    }
}
