// Stand-in for the Google Mobile Ads SDK (shrunk name): the flag registry and reader.
package t3;

import android.content.Context;

public class th {
    public static final oh<Boolean> j3 = new oh<>(true);

    public static void a(Context context) {}

    public <T> T a(oh<T> flag) { return flag.a; }
}
