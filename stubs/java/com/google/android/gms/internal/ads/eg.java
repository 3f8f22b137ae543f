// Stand-in for the Google Mobile Ads SDK (shrunk name): a shared SDK helper set up at start.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class eg {
    public static eg c;

    public eg(int version) {}

    public eg(e7_2 manager) {}

    public void r(Context context, Object options) {}
}
