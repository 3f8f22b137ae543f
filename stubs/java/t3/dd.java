// Stand-in for the Google Mobile Ads SDK (shrunk name): wraps an app-open load callback.
package t3;

import com.google.android.gms.ads.e_2;

public class dd {
    private final v2.a_2.a_3 cb;

    public dd(v2.a_2.a_3 callback, String adUnitId) { cb = callback; }

    public void a(e_2 error) { cb.a(error); }

    public void b(v2.a_2 ad) { cb.b(ad); }
}
