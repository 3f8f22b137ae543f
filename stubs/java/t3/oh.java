// Stand-in for the Google Mobile Ads SDK (shrunk name): a flag with its default value.
package t3;

public class oh<T> {
    public final T a;

    public oh(T defaultValue) { a = defaultValue; }
}
