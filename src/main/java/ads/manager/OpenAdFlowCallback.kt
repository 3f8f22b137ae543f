package ads.manager

import android.app.Activity

class OpenAdFlowCallback(
    val onSuccess: () -> Unit = {},
    val activity: Activity,
    val onFailure: () -> Unit = {},
    ) : (Boolean) -> Unit {
    // False hands over to loadInterstitialThenShow, which continues with InterstitialFlowCallback.
    override fun invoke(p1: Boolean) {
        if (adsStopped) return
        if (p1) {
            onSuccess()
            // If the open ad is not shown, the flow loads an interstitial instead.
            showOpenAd(activity) {
                if (it) onFailure()
                else loadInterstitial( activity, InterstitialFlowCallback(onSuccess, activity, onFailure))
            }
        } else loadInterstitialThenShow(activity, onSuccess, onFailure)
    }
}
