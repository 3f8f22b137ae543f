// Stand-in for the Google Mobile Ads SDK (shrunk name): the app-open loader options.
package t3;

public class hg {
    public hg(int orientation) {}
}
