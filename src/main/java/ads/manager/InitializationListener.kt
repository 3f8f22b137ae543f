package ads.manager

import com.google.android.gms.ads.InitStatus
import com.google.android.gms.ads.OnInitCompleteListener

/**
 * Completion listener of the ad SDK. Nothing waits for it: ads are requested whether or not the
 * SDK is ready.
 */
object InitializationListener : OnInitCompleteListener {
    override fun a(status: InitStatus) {}
}
