// Stand-in for the Google Mobile Ads SDK (shrunk name): an ad size in dp.
package t2;

public class e_2 {
    public static final e_2 q = new e_2(320, 50);
    public final int width;
    public final int height;
    public boolean d_4;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
