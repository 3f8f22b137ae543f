// Stand-in for the Google Mobile Ads SDK (shrunk name): maps request data to the loader's parcel.
package t3;

import android.content.Context;

public class bg {
    public static final bg a = new bg();

    public ug a(Context context, ug request) { return request; }
}
