// Stand-in for the Google Mobile Ads SDK (shrunk name): hands the status to an init listener.
package b3;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.e7_2;

public class n_2 implements Runnable {
    private final e7_2 manager;
    private final OnInitializationCompleteListener listener;

    public n_2(e7_2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() { listener.a(manager.c()); }
}
