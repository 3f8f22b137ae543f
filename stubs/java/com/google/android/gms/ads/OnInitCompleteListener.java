// Stand-in for the Google Mobile Ads SDK: the initialization-complete listener.
package com.google.android.gms.ads;

public interface OnInitCompleteListener {
    void a(InitStatus status);
}
