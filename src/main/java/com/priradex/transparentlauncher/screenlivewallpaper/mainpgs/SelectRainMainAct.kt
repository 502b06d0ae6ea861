/*
 * Shows a rain live-wallpaper selection screen with an adaptive banner ad, a rating dialog when
 * the session stage is 1, and five preview videos on devices that pass RAM, core-count and memory
 * checks. onCreate inflates the layout, defers banner setup until the container is measured, wires
 * the cards and decides whether previews run. onResume repeats part of that decision and either
 * restarts the previews or hides them. Choosing the rain or grass card saves that video's URI to
 * shared preferences and opens the system live-wallpaper picker preset to the matching wallpaper
 * service, while applyAnyVideoWallpaper switches between two services on successive calls.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.app.ActivityManager
import android.app.Dialog
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.model.checkDeviceMemory
import com.priradex.transparentlauncher.screenlivewallpaper.model.getResourceUri
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyOtherVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.GrassRainVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.RainVideoWallpaperService

import app.click.ButtonClickListener
import app.click.ErrorHideListener
import app.click.FrameErrorListener
import app.click.MediaPreparedListener
import app.click.NetworkClickListener
import app.click.PlayerCompletionListener
import app.click.PlayerErrorListener
import app.click.ScenicWallPreparedListener
import app.click.SelectRainErrorListener
import app.click.SelectRainPreparedListener
import app.click.SmokeVideoPreparedListener
import app.click.SwitchClickListener

import app.ads.ClickDispatcher
import app.ads.MultiActionClickListener
import app.ads.StatusListener

import binding.SelectRainBinding
import viewmodel.VideoDecompressViewModel

import session.AppSession

/**
 * Serves as the click listener only for the rain and grass cards; the other cards get their own
 * listener objects in onCreate.
 */
class SelectRainMainAct : AppCompatActivity(), View.OnClickListener {

    private val viewModel: VideoDecompressViewModel by viewModels()


    private val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
    @JvmField val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    @JvmField var interstitialAd: InterstitialAd? = null

    /**
     * Set to true only in onCreate when every device check passes; onResume reads it to decide
     * whether previews may run at all.
     */
    private var videosEnabled = false
    private var bannerAd: AdView? = null
    @JvmField var progressDialog: ProgressDialog? = null
    var countDownTimer: CountDownTimer? = null

    val delayMillis = 1500L

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * NONE skips locking, which is fine only while the binding is first touched on the main
     * thread, as it is here in onCreate.
     */
    private val lazyBinding by lazy(LazyThreadSafetyMode.NONE) {
        SelectRainBinding.inflate(layoutInflater)
    }

    fun getBinding(): SelectRainBinding {
        return lazyBinding
    }

    private var bannerContainer: FrameLayout? = null

    private val analytics by lazy { FirebaseAnalytics.getInstance(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        // The Mobile Ads SDK is initialised before the banner below is built and loaded.
        MobileAds.initialize(this, StatusListener.sparseLogger)

        bannerContainer = findViewById(R.id.am_banner_sel_rain)

        // Posting delays this block until after the first layout pass, so the container's width is
        // usually known by the time it runs.
        bannerContainer!!.post {
            bannerAd = AdView(this).apply {
                setAdUnitId(bannerAdUnitId)
                // Clears the container so this AdView is its only child.
                bannerContainer!!.removeAllViews()
                bannerContainer!!.addView(this)
                // A container not yet measured reports width 0, so the screen width in pixels is
                // used instead.
                val width = bannerContainer!!.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
                // The adaptive size API takes a width in dp, e.g. 1080 px at density 2.75 gives
                // 392 dp after truncation.
                setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (width / resources.displayMetrics.density).toInt()))
                loadAd(AdRequest.Builder().build())
            }
        }



        // Moving the stage from 1 to 2 before showing the dialog means this branch does not run
        // again while the stage stays 2.
        if (AppSession.rateDialogStage == 1) {
            AppSession.rateDialogStage = 2


            val rateDialog = Dialog(this)
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            rateDialog.setContentView(R.layout.dialogue_rate_us_n)
            // Stretches the dialog window to full width and lets its height follow the layout's
            // content.
            rateDialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Back presses and taps outside do not close the dialog, so it is left to the two
            // views' listeners.
            rateDialog.setCancelable(false)

            val rateUs: View = rateDialog.findViewById(R.id.rate_us_txt_id)
            val no: View = rateDialog.findViewById(R.id.no_txt_id)

            rateUs.setOnClickListener(SwitchClickListener(this, rateDialog, 1))
            no.setOnClickListener(ClickDispatcher(rateDialog, 1))

            rateDialog.show()
        }

        getBinding().rainLwpCard.setOnClickListener(this)
        getBinding().grassLwpCard.setOnClickListener(this)

        getBinding().tcsMoreCard.setOnClickListener(NetworkClickListener(this, 0))
        getBinding().scenicMainCard.setOnClickListener(MultiActionClickListener(this, 1))

        getBinding().rainFramesHdCard.setOnClickListener(ButtonClickListener(this, 1))


        // Check performance and memory before enabling videos
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val lowRam = manager.isLowRamDevice

            // All three checks must pass; a low-RAM device, or one with fewer than 8 cores, keeps
            // previews off whatever its memory. The return skips the hiding code below.
            if (!lowRam && Runtime.getRuntime().availableProcessors() >= 8 && checkDeviceMemory(this)) {
                videosEnabled = true
                startPreviewVideos()
                return
            }
        }


        // otherwise hide videos
        getBinding().grassVid.visibility = View.GONE

        getBinding().rainVid.visibility = View.GONE
        getBinding().moreWallsVid.visibility = View.GONE
        getBinding().rainFramesVid.visibility = View.GONE
        getBinding().scenicWallVid.visibility = View.GONE


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sel_r_pg_grass_lwp -> {
                // Stores the grass video's resource URI under "grass_vid" in the "prefs" file
                // before the picker opens.
                val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
                val uri = getResourceUri(this, R.raw.grass_rain_vid)
                prefs.edit().putString("grass_vid", uri.toString()).apply()

                // A null canonical name ends the click here, after the URI has already been saved.
                val serviceName =
                    GrassRainVideoWallpaperService::class.java.canonicalName ?: return
                val intent =
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(packageName, serviceName)
                    )
                startPicker(intent)
            }

            // Same steps as the grass case, but with the rain video, the "rain_vid" key and the
            // rain wallpaper service.
            R.id.sel_r_pg_rain_lwp -> {
                val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
                val uri = getResourceUri(this, R.raw.rain_video)
                prefs.edit().putString("rain_vid", uri.toString()).apply()

                val serviceName =
                    RainVideoWallpaperService::class.java.canonicalName ?: return
                val intent =
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(packageName, serviceName)
                    )
                startPicker(intent)
            }

        }
    }

    /** The live-wallpaper picker; a device without one gets the same toast as applyAnyVideoWallpaper. */
    private fun startPicker(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Your device does not support the Livewallpaper", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        bannerAd?.destroy()
        // Dismisses the progress dialog only if it is showing, so its window is not left attached
        // to a destroyed activity.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses the banner while the activity is in the background; onResume resumes it.
        bannerAd?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (videosEnabled) {
            // re-check low RAM (only on older versions) and core count
            val lowRam = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M &&
                    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
            // Because videosEnabled only becomes true above M, the low-RAM term is false whenever
            // this branch is reached, so the core count alone decides whether previews restart.
            if (!lowRam && Runtime.getRuntime().availableProcessors() >= 8) {
                startPreviewVideos()
            } else {
                getBinding().grassVid.visibility = View.GONE

                getBinding().rainVid.visibility = View.GONE
                getBinding().moreWallsVid.visibility = View.GONE
                getBinding().rainFramesVid.visibility = View.GONE
                getBinding().scenicWallVid.visibility = View.GONE


            }
        } else {
            getBinding().grassVid.visibility = View.GONE

            getBinding().rainVid.visibility = View.GONE
            getBinding().moreWallsVid.visibility = View.GONE
            getBinding().rainFramesVid.visibility = View.GONE
            getBinding().scenicWallVid.visibility = View.GONE


        }
        // Resumes the banner that onPause paused; the call does nothing while bannerAd is still
        // null.
        bannerAd?.resume()
    }


    /**
     * Saves the given URI under "any_vid" in "prefs_wall", then opens the live-wallpaper picker
     * for one of two services picked by the stored "any" flag, which it flips on each call.
     */
    fun applyAnyVideoWallpaper(wallpaperUri: Uri) {
        try {

            val prefs = getSharedPreferences("prefs_wall", Context.MODE_PRIVATE)
            prefs.edit().putString("any_vid", wallpaperUri.toString()).apply()
            // The flag defaults to true, so the first call picks AnyVideoWallpaperService and
            // stores false, the second picks AnyOtherVideoWallpaperService and stores true, and so
            // on.
            val isMain = prefs.getBoolean("any", true)
            val activeClass = if (isMain)
                AnyVideoWallpaperService::class.java
            else
                AnyOtherVideoWallpaperService::class.java
            val serviceName = activeClass.canonicalName ?: return
            // Unlike onClick, which uses packageName, this component's package is written as a
            // literal string.
            val serviceComponent = ComponentName(
                "com.priradex.transparentlauncher.screenlivewallpaper",
                serviceName
            )
            // The flag is flipped before startActivity, so it still changes when the picker fails
            // to launch.
            prefs.edit().putBoolean("any", !isMain).apply()
            val intent =
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        serviceComponent
                    )
                }
            startActivity(intent)
        } catch (e: Exception) {
            // Any exception in the block, including a missing picker activity, ends in this toast.
            Toast.makeText(
                this, "Your device does not support the "
                        + "Livewallpaper", Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Points each of the five preview views at its raw video resource and gives it its own
     * prepared and error listeners; onCreate and onResume call it only after the device checks
     * pass.
     */
    fun startPreviewVideos() {
        // grass_vid
        val grass = getBinding().grassVid
        // A view that is already playing is paused before its video URI is set again.
        if (grass.isPlaying) grass.pause()
        grass.setVideoURI(getResourceUri(this, R.raw.grass_rain_vid))
        grass.setOnPreparedListener(MediaPreparedListener.loopInstance)
        // Only the grass preview gets a completion listener; the other four set just prepared and
        // error listeners.
        grass.setOnCompletionListener(PlayerCompletionListener(this))
        grass.setOnErrorListener(ErrorHideListener(this))

        // rain_vid
        val rain = getBinding().rainVid
        if (rain.isPlaying) rain.pause()
        rain.setVideoURI(getResourceUri(this, R.raw.rain_vid_1))
        rain.setOnPreparedListener(SmokeVideoPreparedListener.loopInstance)
        rain.setOnErrorListener(FrameErrorListener(this))

        // more_walls_btn
        val moreWalls = getBinding().moreWallsVid
        if (moreWalls.isPlaying) moreWalls.pause()
        moreWalls.setVideoURI(getResourceUri(this, R.raw.more_walls_btn))
        moreWalls.setOnPreparedListener(SelectRainPreparedListener.instance)
        moreWalls.setOnErrorListener(SelectRainErrorListener(this))

        // rain_frames
        val frames = getBinding().rainFramesVid
        if (frames.isPlaying) frames.pause()
        frames.setVideoURI(getResourceUri(this, R.raw.rain_frames))
        frames.setOnPreparedListener(MediaPreparedListener.muteInstance)
        frames.setOnErrorListener(PlayerErrorListener(this, 1))

        // scenic_wall
        val scenic = getBinding().scenicWallVid
        if (scenic.isPlaying) scenic.pause()
        scenic.setVideoURI(getResourceUri(this, R.raw.scenic_wall))
        scenic.setOnPreparedListener(ScenicWallPreparedListener.instance)
        scenic.setOnErrorListener(PlayerErrorListener(this, 0))
    }


}
