package ads.manager

import android.app.Activity

class InterstitialFlowCallback (
    val onSuccess: () -> Unit = {},
    val activity: Activity,
    val onFailure: () -> Unit = {},
    ) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (adsStopped) return
        if (p1) {
            onSuccess()
            // onSuccess can run a second time inside loadStartAppAd when this branch falls
            // through.
            showInterstitial(activity, { if(it) onFailure() else loadStartAppAd(activity, onSuccess, onFailure ) })
        } else loadStartAppAd(activity, onSuccess, onFailure)
    }
}
