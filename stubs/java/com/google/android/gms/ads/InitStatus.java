// Stand-in for the Google Mobile Ads SDK: the initialization status handed to listeners.
package com.google.android.gms.ads;

public class InitStatus {
    public final boolean ready;

    public InitStatus(boolean ready) { this.ready = ready; }
}
