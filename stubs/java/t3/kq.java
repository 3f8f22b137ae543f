// Stand-in for the Google Mobile Ads SDK (shrunk name): the main-thread handler.
package t3;

import android.os.Handler;
import android.os.Looper;

public class kq {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
