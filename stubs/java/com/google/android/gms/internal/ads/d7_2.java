// Stand-in for the Google Mobile Ads SDK (shrunk name): the initialization-finished callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;

public class d7_2 {
    private final e7_2 m;

    public d7_2(e7_2 manager) { m = manager; }

    public void a() {
        ArrayList<OnInitializationCompleteListener> ls;
        InitializationStatus s;
        synchronized (m.b) {
            m.d = false;
            m.e = true;
            s = m.c();
            ls = new ArrayList<>(m.a);
            m.a.clear();
        }
        for (OnInitializationCompleteListener l : ls) l.a(s);
    }
}
