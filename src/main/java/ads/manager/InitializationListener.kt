/*
 * Implements the ad SDK's initialization-complete callback as a singleton whose callback ignores
 * the status it receives.
 */
package ads.manager

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Completion listener of the ad SDK. Nothing waits for it: ads are requested whether or not the
 * SDK is ready.
 */
object InitializationListener : OnInitializationCompleteListener {
    override fun a(status: InitializationStatus) {}
}
