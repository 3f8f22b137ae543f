// Stand-in for the Google Mobile Ads SDK (shrunk name): the initialization-finished callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.InitStatus;
import com.google.android.gms.ads.OnInitCompleteListener;
import java.util.ArrayList;

public class d7_2 {
    private final e7_2 m;

    public d7_2(e7_2 manager) { m = manager; }

    public void a() {
        ArrayList<OnInitCompleteListener> ls;
        InitStatus s;
        synchronized (m.b) {
            m.d = false;
            m.e = true;
            s = m.c();
            ls = new ArrayList<>(m.a);
            m.a.clear();
        }
        for (OnInitCompleteListener l : ls) l.a(s);
    }
}
