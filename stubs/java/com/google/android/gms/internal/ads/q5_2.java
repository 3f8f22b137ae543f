// Stand-in for the Google Mobile Ads SDK (shrunk name): the app-open ad loader.
package com.google.android.gms.internal.ads;

import t3.dd;
import t3.hg;
import t3.kq;
import t3.ug;

public class q5_2 {
    private dd callback;

    public void U2(hg options) {}

    public void G1(dd callback) { this.callback = callback; }

    public void C(ug request) {
        final dd cb = callback;
        if (cb == null) return;
        final boolean fill = v2.a_2.fill;
        v2.a_2.fill = false;
        kq.b.post(() -> {
            if (fill) cb.b(new v2.a_2());
            else cb.a(new com.google.android.gms.ads.e_2());
        });
    }
}
