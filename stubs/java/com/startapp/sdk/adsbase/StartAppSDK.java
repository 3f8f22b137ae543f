// Stand-in for the StartApp SDK: global settings.
package com.startapp.sdk.adsbase;

public final class StartAppSDK {
    /**
     * Has no effect here; in the SDK it switches to test ads.
     */
    public static void setTestAdsEnabled(boolean enabled) {}
}
