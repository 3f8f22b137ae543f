/*
 * Loads and shows ads from three sources, keeping all state in top-level variables that every
 * caller shares: one cached interstitial, one cached app-open ad with its load time, a banner
 * built on each call, and StartApp ads shown directly. Each load function reports success through
 * a Boolean callback. Each show function either displays the cached ad or, when none is ready,
 * starts a reload and reports false. isShowingAd blocks overlapping shows. adsStopped is read by
 * loadStartAppAd and the flow callbacks to cut a chain short.
 */
package ads.manager

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.ma
import com.google.android.gms.internal.ads.q5_2
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import java.util.Date
import java.util.Objects
import pink.mods.guns.weapons.R
import t3.bg
import t3.cg
import t3.dd
import t3.hg
import t3.kc0
import t3.kg
import t3.ng
import t3.ug

/**
 * Epoch milliseconds when openAd was loaded; a failed load resets it to 0.
 */
var openAdLoadTime: Long = 0L
/**
 * Flipped by onAppResumed, so an interstitial is tried on every second resume.
 */
var shouldShowInterstitial = false
/**
 * Set true only from the c() override of a show callback. It is cleared in a() or by
 * showStartAppAd.
 */
var isShowingAd = false
var adsStopped = false
var interstitialAd: c3.a_2? = null
var openAd: v2.a_2? = null

/**
 * Built once on first use and reused for every banner, interstitial and app-open request.
 */
private val lazyAdRequest: Lazy<t2.d_2> = lazy { t2.d_2(t2.d_2.a_2()) }

// An app-open ad counts as usable for four hours after it was loaded.
fun isAvailableNow(): Boolean {
    return openAd != null && Date().getTime() - openAdLoadTime < 14400000L
}

fun getAdRequest(): t2.d_2 {
    return lazyAdRequest.value
}

/**
 * The banner view is added at once, but its size is set and it is loaded only on the first global
 * layout pass. The flag turns later layout passes into no-ops, though the listener stays
 * registered.
 */
fun addBannerAd(activity: Activity, layout: FrameLayout) {
    val adView = t2.g_2(activity)
    var initialLayoutComplete = false
    // The size is worked out before the listener fires. If the layout has no width yet, getAdSize
    // falls back to the screen width.
    val adSize = getAdSize(activity, layout)
    
    layout.addView(adView)
    layout.viewTreeObserver.addOnGlobalLayoutListener( 
    object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    adView.setAdSize(adSize)
                    adView.loadAd(getAdRequest())
                }
            }
        })
}

/**
 * Width in dp is the layout width, or the display width when the layout still measures 0, divided
 * by density. For example, 1080 px at density 2.75 gives 392 dp.
 */
private fun getAdSize(activity: Activity, layout: FrameLayout): t2.e_2 {
    
    val outMetrics = DisplayMetrics()
    val display: Display = activity.windowManager.defaultDisplay
    display.getMetrics(outMetrics)

    var widthPixels = layout.width.toFloat()
    if(widthPixels == 0f) widthPixels = outMetrics.widthPixels.toFloat()

    val density = outMetrics.density
    val adWidth = (widthPixels / density).toInt()

    // Inline adaptive size: height follows the width, capped at 15% of the screen height.
    val resources: Resources? = (activity.applicationContext ?: activity).resources
    val displayMetrics = resources?.displayMetrics
    val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
        Math.round(displayMetrics.heightPixels / displayMetrics.density)
    } else {
        -1
    }

    val adSize: t2.e_2
    if (screenHeight == -1) {
        adSize = t2.e_2.q
    } else {
        // A 731 dp tall screen gives round(109.65) = 110 for 15%, so the cap is 90. A 400 dp
        // screen gives a cap of 60.
        val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
        // For a width of 392 dp the last branch gives round(392 / 320 * 50) = 61. That is below a
        // cap of 90 and above the floor of 50, so the height stays 61.
        val heightForWidth = when {
            adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
            adWidth > 632 -> 81
            adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
            adWidth > 432 -> 68
            else -> Math.round(adWidth / 320.0f * 50.0f)
        }
        // The height never drops below 50, even when the 15% cap is smaller.
        adSize = t2.e_2(adWidth, Math.max(Math.min(heightForWidth, maxHeight), 50))
    }
    adSize.d_4 = true
    return adSize
}

/**
 * Reports true at once if an interstitial is already cached; otherwise it requests one with the
 * app_ad_inter unit. There is no pending flag, so overlapping calls each start a request, and
 * every result, a failure included, overwrites interstitialAd.
 */
fun loadInterstitial(context: Context, callback: (Boolean) -> Unit = { _ -> }) {
    if (interstitialAd != null) {
        callback(true)
        return
    }
    
    c3.a_2.a(
        context, context.getString(R.string.app_ad_inter), getAdRequest(),
        object : c3.b_2() {
            override fun b(ad: Any?) {
                interstitialAd = ad as c3.a_2?
                callback(true)
            }

            override fun a(loadAdError: com.google.android.gms.ads.e_2?) {
                interstitialAd = null
                callback(false)
            }
        })
}

/**
 * Skips loading only while a cached app-open ad is still inside the four-hour window; a stale ad
 * is replaced by the new load.
 */
fun loadOpenAd(context: Context, callback: (Boolean) -> Unit = { _ -> }) {
    if (isAvailableNow()) {
        callback(true)
        return
    }

    val adUnitId = context.getString(R.string.app_ad_open)
    val request = getAdRequest()
    val loadCallback = object : v2.a_2.a_3() {
        override fun a(loadAdError: com.google.android.gms.ads.e_2?) {
            openAd = null
            openAdLoadTime = 0
            callback(false)
        }

        override fun b(ad: Any?) {
            openAd = ad as v2.a_2?
            openAdLoadTime = Date().getTime()
            callback(true)
        }
    }

    // Loads the app-open ad through the SDK's internal loader.
    com.google.android.gms.common.internal.f_2.d(adUnitId, "adUnitId cannot be null.")
    com.google.android.gms.common.internal.f_2.d(request, "AdRequest cannot be null.")
    val requestParcel: ug = request.a
    val adapterCreator = ma()
    val parcelMapper = bg.a
    // The catch path logs the RemoteException and never calls callback, so the caller may not hear
    // back.
    try {
        val sizeParcel = cg.f()
        val clientFactory: kc0 = ng.f.b
        Objects.requireNonNull(clientFactory)
        val loader = kg(clientFactory, context, sizeParcel, adUnitId, adapterCreator, 1).d(context, false) as q5_2?
        val loaderOptions = hg(1)
        // If the loader is null, nothing is requested and loadCallback is never handed over, so
        // callback is not called.
        if (loader != null) {
            loader.U2(loaderOptions)
            loader.G1(dd(loadCallback, adUnitId))
            loader.C(parcelMapper.a(context, requestParcel))
        }
    } catch (e: RemoteException) {
        w.g_2.o("#007 Could not call remote method.", e)
    }
}

/**
 * Starts the chain at the interstitial step: InterstitialFlowCallback shows the ad on success and
 * falls back to StartApp otherwise.
 */
fun loadInterstitialThenShow(
    activity: Activity,
    onSuccess: () -> Unit = {},
    onFinished: () -> Unit = {},
) {
    loadInterstitial(
        activity, InterstitialFlowCallback(onSuccess, activity, onFinished)
    )
}

fun loadStartAppAd(
    activity: Activity,
    onSuccess: () -> Unit = {},
    onFinished: () -> Unit = {},
) {
    // onFinished runs whether or not an ad was shown. adsStopped is read when the result
    // arrives, so a flow stopped meanwhile does nothing.
    val flowCallback = { success: Boolean ->
        if(!adsStopped) {
            if (success) {
                onSuccess()
                // onSuccess runs before the StartApp ad is requested, and onFinished runs right
                // after showStartAppAd returns.
                showStartAppAd(activity)
                onFinished()
            } else onFinished()
        }
    }
    
    // This instance serves only to learn whether an ad can be received; the ad is shown through
    // the static StartAppAd.showAd.
    val startAppAd = StartAppAd(activity)
    startAppAd.loadAd(object : AdEventListener {
        override fun onReceiveAd(ad: Ad) {
            flowCallback(true)
        }
        override fun onFailedToReceiveAd(ad: Ad?) {
            flowCallback(false)
        }
        
    })
}

/**
 * Alternates on each call. The first resume only arms the flag, and the next one tries an
 * interstitial and disarms it, so resumes 2, 4, 6 and so on get an ad. With no interstitial
 * cached, showInterstitial reports false and a StartApp ad is shown instead.
 */
fun onAppResumed(activity: Activity) {
    if (shouldShowInterstitial) {
        showInterstitial(activity, { if(!it) showStartAppAd(activity) })
        // The flag is cleared even when showInterstitial returned early because another ad was
        // showing.
        shouldShowInterstitial = false
    } else {
        shouldShowInterstitial = true
    }
}

/**
 * Returns without calling callback while another ad is showing. With nothing cached, it starts a
 * load and reports false. Otherwise it attaches the callback object first and only then calls d()
 * to show the ad.
 */
fun showInterstitial(
    activity: Activity, callback: (Boolean) -> Unit = { shown -> }
) {
    if (isShowingAd) return
    
    if (interstitialAd == null) {
        loadInterstitial(activity)
        callback(false)
        return
    }
    
    interstitialAd!!.b(object : t2.h_2() {
        override fun a() {
            isShowingAd = false
            interstitialAd = null
            loadInterstitial(activity)
            callback(true)
        }

        // The b() path drops the ad, starts a reload and shows a StartApp ad, which also resets
        // isShowingAd. It still reports true, so callers treat this case as shown.
        override fun b(adError: com.google.android.gms.ads.a_2?) {
            interstitialAd = null
            loadInterstitial(activity)
            showStartAppAd(activity)
            callback(true)
        }

        override fun c() {
            isShowingAd = true
        }
    })
    interstitialAd!!.d(activity)
}

/**
 * Follows the showInterstitial pattern, except that the b() path reports false and shows no
 * StartApp ad, leaving the fallback to OpenAdFlowCallback.
 */
fun showOpenAd(
    activity: Activity, callback: (Boolean) -> Unit = {}
) {
    if (isShowingAd) return

    // A missing or stale ad reports false first, then starts a reload whose result is ignored.
    if (!isAvailableNow()) {
        callback(false)
        loadOpenAd(activity)
        return
    }

    openAd!!.a(object : t2.h_2() {
        override fun a() {
            isShowingAd = false
            openAd = null
            loadOpenAd(activity)
            callback(true)
        }

        override fun b(adError: com.google.android.gms.ads.a_2?) {
            openAd = null
            loadOpenAd(activity)
            callback(false)
        }

        override fun c() {
            isShowingAd = true
        }
    })
    openAd!!.b(activity)
}

/**
 * isShowingAd is cleared right after the request, so the interstitial and app-open guards are
 * never held by a StartApp ad.
 */
fun showStartAppAd(context: Context) {
    StartAppAd.showAd(context)
    isShowingAd = false
}
