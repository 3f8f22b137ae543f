// Stand-in for the Google Mobile Ads SDK (shrunk name): the initialization manager singleton.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;

public class e7_2 {
    private static final e7_2 INSTANCE = new e7_2();
    public final Object b = new Object();
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public boolean d;
    public boolean e;
    public SdkClient c;
    public Context f;
    public eg g;

    public static e7_2 a() { return INSTANCE; }

    public void d(Context context) {
        f = context;
        if (c == null) c = new SdkClient();
    }

    public InitializationStatus c() { return new InitializationStatus(e); }

    public String b() { return "1.0.0"; }
}
