// Stand-in for the Google Mobile Ads SDK (shrunk name): the SDK logger.
package w;

import android.util.Log;

public final class g_2 {
    private static final String TAG = "Ads";

    public static void i(String msg) { Log.i(TAG, msg); }

    public static void m(String msg, Throwable t) { Log.e(TAG, msg, t); }

    public static void o(String msg, Throwable t) { Log.w(TAG, msg, t); }
}
