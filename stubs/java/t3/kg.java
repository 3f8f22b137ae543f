// Stand-in for the Google Mobile Ads SDK (shrunk name): creates the app-open ad loader.
package t3;

import android.content.Context;
import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.ads.q5_2;

public class kg {
    public kg(kc0 factory, Context context, cg size, String adUnitId, ma adapterCreator, int format) {}

    public Object d(Context context, boolean remote) { return new q5_2(); }
}
