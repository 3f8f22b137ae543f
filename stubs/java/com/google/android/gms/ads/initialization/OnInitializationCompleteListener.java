// Stand-in for the Google Mobile Ads SDK: the initialization-complete listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void a(InitializationStatus status);
}
