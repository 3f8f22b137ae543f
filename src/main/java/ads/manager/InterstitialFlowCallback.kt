/*
 * Continues an ad chain after an interstitial load. A loaded ad is shown, and either a failed load
 * or a show that reports false falls back to a StartApp load with the same callbacks.
 */
package ads.manager

import android.app.Activity

class InterstitialFlowCallback (
    val onSuccess: () -> Unit = {},
    val activity: Activity,
    val onFinished: () -> Unit = {},
    ) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (adsStopped) return
        if (loaded) {
            onSuccess()
            showInterstitial(activity, { if(it) onFinished() else loadStartAppAd(activity, onSuccess, onFinished ) })
        } else loadStartAppAd(activity, onSuccess, onFinished)
    }
}
