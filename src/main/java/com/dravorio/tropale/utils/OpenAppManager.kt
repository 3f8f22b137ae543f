/*
 * Shows an open-app ad each time the app's process comes to the foreground. Activity lifecycle
 * callbacks keep a reference to the most recently started or resumed activity.
 * ProcessLifecycleOwner reports ON_START for the process as a whole, and the ad is then shown over
 * that remembered activity.
 */
package com.dravorio.tropale.utils

import ads.manager.ReloadIfFailedCallback
import ads.manager.showOpenAd
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.dravorio.tropale.ThisApp

class OpenAppManager(
    app: ThisApp
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Holds the last started or resumed activity, until that activity is destroyed.
     */
    @JvmField
    var activity: Activity? = null

    /**
     * Both registrations hold this instance, so creating it is enough to make it work.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * The identity check keeps a newer activity's reference when an older activity is destroyed
     * after the newer one was recorded.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    /**
     * Nothing is shown while no activity is recorded; the retry callback is built for the same
     * activity the ad is shown on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        activity?.let {
            showOpenAd(
                activity = it,
                callback = ReloadIfFailedCallback(it)
            )
        }
    }

}
