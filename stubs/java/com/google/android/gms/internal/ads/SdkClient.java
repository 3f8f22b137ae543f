// Stand-in for the Google Mobile Ads SDK: the client that runs initialization.
package com.google.android.gms.internal.ads;

import r3.b_2;
import t3.kq;

public class SdkClient {
    private d7_2 callback;

    public void s2(d7_2 callback) { this.callback = callback; }

    public void D3(ma adapterCreator) {}

    public void h() {
        final d7_2 cb = callback;
        if (cb != null) kq.b.post(cb::a);
    }

    public void g3(String appId, b_2<?> wrapper) {}
}
