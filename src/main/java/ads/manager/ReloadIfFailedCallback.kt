/*
 * When a show reports false, tries an interstitial, then a StartApp ad.
 */
package ads.manager

import android.app.Activity

class ReloadIfFailedCallback(private val activity: Activity): Function1<Boolean, Unit> {
    override fun invoke(shown: Boolean) {
        if(!shown) showInterstitial(activity, { if(!it) showStartAppAd(activity) })
    }
}
