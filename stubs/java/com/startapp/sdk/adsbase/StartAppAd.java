// Stand-in for the StartApp SDK: the interstitial ad.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd {
    public static boolean fill;

    public StartAppAd(Context context) {}

    public void loadAd(AdEventListener listener) {
        final boolean f = fill;
        fill = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            // On failure this stub passes null, whereas the SDK passes the ad, so that its error
            // message can be read.
            if (f) listener.onReceiveAd(new Ad());
            else listener.onFailedToReceiveAd(null);
        });
    }

    public static void showAd(Context context) {}

    public static void disableSplash() {}
}
