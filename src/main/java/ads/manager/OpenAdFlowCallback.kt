/*
 * Begins an ad chain from the app-open load result. A loaded ad is shown and onFinished runs if
 * the show reports true. adsStopped ends the chain before any step runs.
 */
package ads.manager

import android.app.Activity

class OpenAdFlowCallback(
    val onSuccess: () -> Unit = {},
    val activity: Activity,
    val onFinished: () -> Unit = {},
    ) : (Boolean) -> Unit {
    // False hands over to loadInterstitialThenShow, which continues with InterstitialFlowCallback.
    override fun invoke(loaded: Boolean) {
        if (adsStopped) return
        if (loaded) {
            onSuccess()
            // A show that reports false loads the interstitial with the same callbacks, the same
            // path loadInterstitialThenShow takes.
            showOpenAd(activity) {
                if (it) onFinished()
                else loadInterstitial( activity, InterstitialFlowCallback(onSuccess, activity, onFinished))
            }
        } else loadInterstitialThenShow(activity, onSuccess, onFinished)
    }
}
