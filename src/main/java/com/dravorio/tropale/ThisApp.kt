/*
 * Sets up app-wide services when the application process starts. AppMetrica is activated with the
 * key from the app_metrica_key string and then tracks activities automatically, in every process
 * of the app. Only the process whose pid matches and whose name equals the package name goes on to
 * start the mobile ads settings manager, turn off the StartApp splash and test ads, and create the
 * OpenAppManager that shows open-app ads.
 */
package com.dravorio.tropale

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.os.RemoteException
import ads.manager.InitializationListener
import b3.n_2
import com.dravorio.tropale.utils.OpenAppManager
import com.google.android.gms.internal.ads.d7_2
import com.google.android.gms.internal.ads.e7_2
import com.google.android.gms.internal.ads.eg
import com.google.android.gms.internal.ads.ma
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.util.Objects
import pink.mods.guns.weapons.R
import r3.b_2
import t3.kq
import t3.og
import t3.oh
import t3.th
import w.g_2

class ThisApp : Application() {

    override fun onCreate() {
        super.onCreate()

        val config = YandexMetricaConfig
            .newConfigBuilder(applicationContext.getString(R.string.app_metrica_key))
            .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // Any process of this app with a different name skips the block, so the ads setup and
        // OpenAppManager exist only in the main process.
        val pid = Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == pid &&
                packageName == processInfo.processName) {

                // Mobile Ads SDK initialization
                val listener = InitializationListener
                val settingManager = e7_2.a()
                // Under the lock on b there are three cases: while d is set a start is under way
                // and the listener is queued in list a; once e is set the listener is called at
                // once with c(); otherwise the listener is queued and this call runs the setup.
                synchronized(settingManager.b) {
                    if (settingManager.d) {
                        e7_2.a().a.add(listener)
                    } else if (settingManager.e) {
                        listener.a(settingManager.c())
                    } else {
                        // d is set before the setup steps, so a caller that arrives meanwhile
                        // queues its listener and does not start a second setup; a RemoteException
                        // in any step leaves d set.
                        settingManager.d = true
                        e7_2.a().a.add(listener)
                        try {
                            if (eg.c == null) {
                                eg.c = eg(17)
                            }
                            eg.c.r(this, null)
                            settingManager.d(this)
                            settingManager.c.s2(d7_2(settingManager))
                            settingManager.c.D3(ma())
                            settingManager.c.h()
                            settingManager.c.g3(null, b_2<Any?>(null))
                            Objects.requireNonNull(settingManager.f)
                            Objects.requireNonNull(settingManager.f)
                            th.a(this)
                            val flag: oh<Boolean> = th.j3
                            // This branch runs only when flag j3 reads false and b() does not end
                            // in "0".
                            if (!og.d.c.a(flag) && !settingManager.b().endsWith("0")) {
                                g_2.i("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                                settingManager.g = eg(settingManager)
                                kq.b.post(n_2(settingManager, listener))
                            }
                        } catch (e: RemoteException) {
                            g_2.m("MobileAdsSettingManager initialization failed", e)
                        }
                    }
                }
                StartAppAd.disableSplash()
                StartAppSDK.setTestAdsEnabled(false)

                // The constructor registers the manager with the app and with the process
                // lifecycle, so no field here needs to keep it.
                OpenAppManager(this)
            }
        }
    }
}
