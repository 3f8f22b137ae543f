// Stand-in for Google Play services (shrunk name): wraps an object for a remote call.
package r3;

public class b_2<T> {
    public b_2(T value) {}
}
