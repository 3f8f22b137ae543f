// Stand-in for Google Play services (shrunk name): argument null checks.
package com.google.android.gms.common.internal;

public final class f_2 {
    public static <T> T d(T ref, Object message) {
        if (ref == null) throw new NullPointerException(String.valueOf(message));
        return ref;
    }
}
