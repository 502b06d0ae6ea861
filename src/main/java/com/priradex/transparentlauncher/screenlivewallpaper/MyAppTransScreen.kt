/*
 * Runs process-wide setup and app-open ads. On create it registers a screen and unlock broadcast
 * receiver, loads metadata on an IO coroutine (server first, cached copy second), sets three ad
 * preference flags to true, and configures Remote Config. When isAdEnabled is set, it also
 * registers activity and process lifecycle observers and creates appOpenAdManager. The lateinit
 * manager is created in that same block, before any callback that reads it can run. Activity
 * callbacks keep currentActivity pointing at the app's started activity. Each process foreground
 * event then shows a loaded ad there, or starts a load whose callback writes appOpenAd on this
 * application.
 */
package com.priradex.transparentlauncher.screenlivewallpaper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.ads.InitializationListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.priradex.transparentlauncher.screenlivewallpaper.model.ServerConnection
import com.priradex.transparentlauncher.screenlivewallpaper.model.UnlockReceiver
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import com.priradex.transparentlauncher.screenlivewallpaper.model.MetadataKt.getAsString
import com.priradex.transparentlauncher.screenlivewallpaper.model.MetadataKt.toMetaData
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MyAppTransScreen: MultiDexApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Cancelled in onTerminate.
     */
    private val appScope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the load and show flags and the load time; the ad itself lives in the outer appOpenAd
     * field, so the load callback and showAdIfAvailable share it.
     */
    inner class AppOpenAdManager {
        private var isLoading = false
        // Set true right before show; while true, onActivityStarted keeps the previous activity
        // and showAdIfAvailable returns at once.
        @JvmField var isShowingAd = false
        var loadTime: Long = 0

        // An ad counts only for 4 * 3600 * 1000 = 14,400,000 ms after loadTime: one loaded at
        // 10:00 is usable at 13:59 but not at 14:00, when a new load may start.
        fun isAdAvailable(): Boolean = appOpenAd != null && (Date().time - loadTime < 4 * 3600 * 1000)

        fun loadAd(context: Context) {

            // Stops duplicate requests while one is pending or a fresh ad is held.
            if (isLoading || isAdAvailable()) return
            isLoading = true
            val request = AdRequest.Builder().build()
            // The result arrives later through the callback; isLoading stays true until then.
            AppOpenAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, 1,
                AppOpenAdLoadCallback(this@MyAppTransScreen,this)
            )
        }

        private inner class AppOpenAdLoadCallback(private val screen: MyAppTransScreen, private val adManager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Clearing the flag on failure lets the next foreground event try again.
                adManager.isLoading = false
                Log.d("AppOpenAdManager", "onAdFailedToLoad: ${loadAdError.message}")
            }
            override fun onAdLoaded(ad: AppOpenAd) {
                screen.appOpenAd = ad
                adManager.isLoading = false
                // Starts the four-hour validity window checked by isAdAvailable.
                adManager.loadTime = Date().time
                Log.d("AppOpenAdManager", "onAdLoaded.")
            }
        }
    }
    override fun onActivityStarted(activity: Activity) {
        // While an ad is on screen, its activity is not taken as currentActivity, so the app's own
        // activity stays the target.
        if (!appOpenAdManager.isShowingAd)  currentActivity = activity
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference, even one that is not current; the next
        // onActivityStarted sets it again.
        currentActivity = null
    }

    override fun onCreate() {
        super.onCreate()
        // Screen and lock state (supporter.screenOn, locked): these broadcasts reach only a
        // receiver registered at run time.
        registerReceiver(UnlockReceiver(), IntentFilter(Intent.ACTION_SCREEN_ON).apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        })
        // Metadata loading runs off the main thread; onCreate does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                supporter.startDecompilingVideos(this@MyAppTransScreen, arrayOf("smoke"))
                val metaData = ServerConnection.getMetaData()
                val prefs = getSharedPreferences("prefs", MODE_PRIVATE)
                // A server result replaces the cached copy; a null result falls back to the saved
                // string, and a missing or blank one leaves supporter.metaData untouched.
                if (metaData != null) {
                    supporter.metaData = metaData
                    prefs.edit().putString("metaData", getAsString(metaData)).apply()
                } else {
                    prefs.getString("metaData", "")?.let {
                        if (it.isNotBlank()) supporter.metaData = toMetaData(it)
                    }
                }
            } catch (ex: Exception) {
                // Failures are only printed, so startup continues without metadata.
                ex.printStackTrace()
            }
        }
        // These flags are reset to true on every process start.
        val moreWallsEditor = getSharedPreferences("myadprefs_morelw", MODE_PRIVATE)?.edit()
        moreWallsEditor?.putBoolean("ShowAdMoreLW", true)?.apply()

        val rainFramesEditor = getSharedPreferences("myadprefs_rainframe", MODE_PRIVATE)?.edit()
        rainFramesEditor?.putBoolean("ShowAdRainFrame", true)?.apply()

        val flowersEditor = getSharedPreferences("myadprefs_flosett", MODE_PRIVATE)?.edit()
        flowersEditor?.putBoolean("ShowAdFloSett", true)?.apply()
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // An interval of 0 lets each fetch reach the server instead of reusing recently fetched
        // values.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.my_remote_config_tcs_defaults)
        // Fetched values take effect after activation; the result is not checked here.
        remoteConfig.fetchAndActivate().addOnCompleteListener { }
        // Ad callbacks are registered only in this block, so without it appOpenAdManager stays
        // uninitialised and is never read.
        if (isAdEnabled) {
            registerActivityLifecycleCallbacks(this)
            MobileAds.initialize(this, InitializationListener.instance)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            appOpenAdManager = AppOpenAdManager()
        }
    }
    /**
     * Fires on the process lifecycle's ON_START, when the app as a whole comes to the foreground,
     * not on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (isAdEnabled) {
            if (currentActivity != null) {
                currentActivity?.let {
                    appOpenAdManager.showAdIfAvailable(
                        it,
                        NoOpAdDismissListener()
                    )
                }
            }
        }else appOpenAd = null
    }

    override fun onTerminate() {
        appScope.cancel("app terminated")
        super.onTerminate()
    }
    private lateinit var appOpenAdManager: AppOpenAdManager
    private var currentActivity: Activity? = null
    @JvmField var appOpenAd: AppOpenAd? = null
    private var isAdEnabled = true
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Has three outcomes: return if an ad is showing; start a load and show nothing if no fresh ad
     * is held, so a later foreground event may show it; or show the held ad.
     */
    private fun AppOpenAdManager.showAdIfAvailable(activity: Activity, dismissListener: AdCloseListener) {
        if (isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.")
            return
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.")
            loadAd(activity)
            return
        }
        Log.d("AppOpenAdManager", "Will show ad.")
        val fullScreenContentCallback = AppOpenFullScreenCallback(this@MyAppTransScreen,this, dismissListener,activity)
        // The callback is attached before show so dismissal events reach it.
        appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
        isShowingAd = true
        appOpenAd!!.show(activity)
    }

    interface AdCloseListener { fun onAdClosed() }

    companion object {
        const val ZERO_VALUE = 0 }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so the extra dex files are available before onCreate
        // runs.
        MultiDex.install(base)
    }
}
