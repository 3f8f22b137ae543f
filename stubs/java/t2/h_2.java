// Stand-in for the Google Mobile Ads SDK (shrunk name): the full-screen content callback.
package t2;

import com.google.android.gms.ads.a_2;

public abstract class h_2 {
    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();
}
