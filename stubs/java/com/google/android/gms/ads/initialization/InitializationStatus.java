// Stand-in for the Google Mobile Ads SDK: the initialization status handed to listeners.
package com.google.android.gms.ads.initialization;

/**
 * This is a class with one ready flag, while the SDK's InitializationStatus is an interface that
 * reports a status for each adapter.
 */
public class InitializationStatus {
    public final boolean ready;

    public InitializationStatus(boolean ready) { this.ready = ready; }
}
