// Stand-in for the Google Mobile Ads SDK (shrunk name): the banner view.
package t2;

import android.content.Context;
import android.view.View;

public class g_2 extends View {
    private e_2 size;

    public g_2(Context context) { super(context); }

    public void setAdSize(e_2 size) {
        this.size = size;
        requestLayout();
    }

    public e_2 getAdSize() { return size; }

    /**
     * Loads nothing and notifies no listener, whereas the SDK's banner view requests an ad.
     */
    public void loadAd(d_2 request) {}

    // Takes the ad size in dp; nothing before a size is set.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = size == null ? 0 : Math.round(size.width * density);
        int height = size == null ? 0 : Math.round(size.height * density);
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }
}
