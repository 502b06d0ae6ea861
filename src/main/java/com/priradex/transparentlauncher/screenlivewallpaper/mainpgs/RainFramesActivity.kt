/*
 * Hosts a screen for placing a picked image inside a rain frame. It wires the bound views to
 * listener objects that each receive this activity, fills the frame list from
 * supporter.metaData.rainFrames, requests photo and camera permissions, and loads an adaptive
 * banner whose paid events go to Firebase Analytics. On the first launch, marked by the
 * "isFirstFrame" preference, a loading dialog driven by a repeating Timer task is shown; on later
 * launches a one-time tap-target tour may run instead. State such as timer, timerDelay,
 * progressDialog, imagePicked and firstRun is exposed as @JvmField fields so code outside this
 * class can read and change it.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import app.ads.ActionClickListener
import app.ads.FeatureClickListener
import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.model.NewRainFramesAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import contenthandlers.ContentHandler
import databinding.ActivityRainFramesBinding
import loading.LoadingDialogBinding
import permissions.PermissionResultCallback
import app.click.AdRetryTimer
import app.click.ButtonClickListener
import app.click.FrameLoadLambda
import app.click.MessageTimerTask
import app.click.NavigationCallback
import app.click.OpacitySliderListener
import app.click.RainFramesClickListener
import app.click.RainFramesDismissListener
import app.click.RainFramesInfoClickListener
import app.click.RainFramesToggleClickListener
import app.click.ViewClickListener
import resulthandlers.ResultHandler
import tour.TourFinishListener
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import gun0912.tedimagepicker.builder.type.SelectType
import java.lang.ref.WeakReference
import java.util.Timer

class RainFramesActivity : AppCompatActivity() {

    private var adContainer: FrameLayout? = null
    private var adView: AdView? = null
    /**
     * A single Timer serves the whole activity; once onDestroy cancels it, java.util.Timer refuses
     * any further schedule call with an IllegalStateException.
     */
    @JvmField val timer = Timer()

    /**
     * lateinit: reading this before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interstitialAd: InterstitialAd
    /**
     * Holds the running AdRetryTimer so that a repeated back press can cancel the earlier
     * countdown before it starts a new one.
     */
    private var alertDialogCountDownTimer: CountDownTimer? = null
    /**
     * NONE skips synchronization, so the first read must happen on a single thread; setContentView
     * in onCreate is the first read.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRainFramesBinding.inflate(layoutInflater) }
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Stays null until onCreate reads the "ShowAdRainFrame" preference.
     */
    private var showExitAd: Boolean? = null

    @JvmField var imagePicked = false
    @JvmField var firstRun = false

    /**
     * registerForActivityResult must run before the activity reaches STARTED, or it throws
     * IllegalStateException. Because these registrations are lazy, they happen only when onCreate
     * touches the properties.
     */
    private val resultLauncher by lazy(LazyThreadSafetyMode.NONE) {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this))
    }
    private val contentLauncher by lazy(LazyThreadSafetyMode.NONE) {
        registerForActivityResult(ActivityResultContracts.GetContent(), ContentHandler(this))
    }

    override fun onBackPressed() {

        // showExitAd is read from preferences in onCreate, so it is non-null by the time back is
        // pressed. Without both flags set, back simply closes the screen.
        if (showExitAd!! && HomeActTrans.isAdEnabled == true) {

            // A network that is connected or still connecting counts as online. With no active
            // network, back finishes the screen without showing the dialog.
            val connectivityManager =
                this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                // The arguments are an empty title, indeterminate set to true and cancelable set
                // to false, so the user cannot close this dialog with back. onDestroy dismisses it
                // if it is still showing.
                progressDialog = ProgressDialog.show(
                    this@RainFramesActivity,
                    "",
                    "Loading Ad, Please wait....",
                    true,
                    false
                )


                alertDialogCountDownTimer?.cancel() // Cancel any ongoing countdown
                alertDialogCountDownTimer =
                    AdRetryTimer(countdownMillis, this@RainFramesActivity).start()

                // The ad is offered only once per install
                val sharedPreferences = getSharedPreferences("myadprefs_rainframe", MODE_PRIVATE)
                // Only the stored flag changes here. The showExitAd field keeps its value until
                // onCreate reads the preference again, and apply writes to disk asynchronously.
                val editor = sharedPreferences.edit()
                editor.putBoolean("ShowAdRainFrame", false)
                editor.apply()

            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Reading the lazy launchers registers them while the activity is being created
        resultLauncher
        contentLauncher

        // Listener classes that take an int are shared by more than one view and are told apart by
        // that number. For example, RainFramesClickListener gets 0 for reload and 1 for
        // savedFrames.
        binding.reload.setOnClickListener(RainFramesClickListener(this, 0))

        binding.opaque.setOnClickListener(FeatureClickListener(this, 3))

        binding.alphaSlider.addOnChangeListener(OpacitySliderListener(this))

        binding.reloadFrame.setOnClickListener(RainFramesInfoClickListener(this, 1))

        binding.focusGrabber.setOnClickListener(RainFramesToggleClickListener(this, 1))

        binding.close.setOnClickListener(ButtonClickListener(this, 0))
        binding.done.setOnClickListener(ViewClickListener(this, 0))
        binding.save.setOnClickListener(ActionClickListener(this, 1))
        binding.savedFrames.setOnClickListener(RainFramesClickListener(this, 1))

        // The adapter gets the frame list together with a FrameLoadLambda that is bound to this
        // activity.
        binding.framesRv.adapter = NewRainFramesAdapter(
            supporter.metaData.rainFrames,
            FrameLoadLambda(this)


        )

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("myadprefs_rainframe", MODE_PRIVATE)
        // The default of true means a fresh install takes the exit-ad path until onBackPressed
        // stores false.
        showExitAd = sharedPreferences.getBoolean("ShowAdRainFrame", true)


        binding.fabHowTo.setOnClickListener(RainFramesInfoClickListener(this, 0))
        binding.pickImage.setOnClickListener(RainFramesToggleClickListener(this, 0))

        // This registers and launches the request on every creation. From API 33 (TIRAMISU),
        // READ_MEDIA_IMAGES is asked for instead of READ_EXTERNAL_STORAGE.
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        ).launch(
            arrayOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        )
        // The second argument is the completion listener that the Mobile Ads SDK calls once
        // initialization finishes.
        MobileAds.initialize(this, NavigationCallback.RAIN_FRAMES)

        // The !! calls below throw if the layout has no view with this id.
        adContainer = findViewById<FrameLayout>(R.id.am_banner_all_rain_frame_edit)

        // The banner size depends on the container width, so it is loaded after layout
        adContainer!!.post { this.loadBanner() }
        val preferences: SharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE)

        // A missing "isFirstFrame" key reads as true, so a new install shows the loading dialog
        // instead of the tour.
        if (preferences.getBoolean("isFirstFrame", true)) {
            val dialog = Dialog(this)
            val loadingBinding = LoadingDialogBinding.inflate(layoutInflater)
            dialog.setContentView(loadingBinding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Because the dialog is not cancelable, only code can close it. The dismiss listener
            // receives the "prefs" preferences and this activity.
            dialog.setCancelable(false)
            dialog.show()

            // A null transition makes TransitionManager use its default AutoTransition, so layout
            // changes inside the dialog root are animated.
            TransitionManager.beginDelayedTransition(loadingBinding.root, null)

            // The task first runs after 1000 ms and then every 1000 ms on the Timer's own thread,
            // not the main thread, so any view update it makes has to be moved to the UI thread.
            timer.schedule(MessageTimerTask(this, dialog, loadingBinding), 1000, 1000)

            dialog.setOnDismissListener(RainFramesDismissListener(preferences, this))

        } else {
            showHowToTour()

        }

    }






    /**
     * Public, so it can be called from outside this class. It does nothing unless "isFirst" in the
     * "invoke" preferences is true or absent, and only then does it set firstRun.
     */
    fun showHowToTour() {
        val sharedPrefs = getSharedPreferences("invoke", MODE_PRIVATE)
        if (sharedPrefs.getBoolean("isFirst", true)) {
            firstRun = true
            val sequence = MaterialTapTargetSequence()

            // Step 1: Change frame
            val changeFramePrompt = MaterialTapTargetPrompt.Builder(this)
            changeFramePrompt.setTarget(binding.reloadFrame)
            changeFramePrompt.setPrimaryText("Click Here")
            changeFramePrompt.setSecondaryText("To Change Frame")


            sequence.addPrompt(changeFramePrompt, 2000)

            // Step 2: Background image
            val backgroundPrompt = MaterialTapTargetPrompt.Builder(this)
            backgroundPrompt.setTarget(binding.reload)
            backgroundPrompt.setPrimaryText("Click Here")
            backgroundPrompt.setSecondaryText("To Choose/Change Background Image")

            sequence.addPrompt(backgroundPrompt, 2000)
            // The prompts are shown in the order they are added: reloadFrame, reload, opaque, then
            // save. Each one is given 2000 as its duration.
            val transparencyPrompt = MaterialTapTargetPrompt.Builder(this)
            transparencyPrompt.setTarget(binding.opaque)
            transparencyPrompt.setPrimaryText("Click Here")
            transparencyPrompt.setSecondaryText("To Change Transparency of the frame")
            sequence.addPrompt(transparencyPrompt, 2000)

            val savePrompt = MaterialTapTargetPrompt.Builder(this)
            savePrompt.setTarget(binding.save)
            savePrompt.setPrimaryText("Click Here")
            savePrompt.setSecondaryText("To save edited Image")
            sequence.addPrompt(savePrompt, 2000)


            // sharedPrefs is handed to the completion listener; this method itself never writes to
            // it.
            sequence.setSequenceCompleteListener(TourFinishListener(sharedPrefs, this))

            // Start the sequence; an empty one is reported as finished right away
            sequence.show()
        }
    }



    /**
     * Opens a single-selection picker that includes a camera tile. A chosen URI sets imagePicked,
     * hides the pickImage view and shows the image in photoView.
     */
    fun showImagePicker() {
        Toast.makeText(this, "Please pick an Image to Continue", Toast.LENGTH_SHORT).show()
        // The builder holds this activity only through a WeakReference.
        val picker = TedImagePicker.Builder(WeakReference(this))
        picker.showCameraTile = true
        picker.onSelectedListener = OnSelectedListener { uri: Uri ->
            imagePicked = true
            binding.pickImage.visibility = View.GONE
            binding.photoView.setImageURI(uri)

        }
        picker.selectType = SelectType.SINGLE
        // The picker is opened only when picker.contextWeakReference still yields a context.
        val context: Context? = picker.contextWeakReference.get()
        if (context != null) {
            picker.startInternal(context)
        }
    }

    override fun onDestroy() {
        // The timer is cancelled only while timerDelay is above zero. Setting timerDelay to 0
        // afterwards keeps this step from running a second time.
        if (timerDelay > 0) {

            timer.cancel()
            timerDelay = 0L
        }
        // A dialog that is still showing when its activity is destroyed raises a leaked-window
        // error, so it is dismissed first.
        progressDialog?.let {
            if(it.isShowing) {
                it.dismiss()
            }
        }
        adView?.destroy()

        super.onDestroy()
    }

    override fun onPause() {
        // The banner is paused and resumed along with the activity lifecycle.
        adView?.pause()

        super.onPause()
    }

    override fun onResume() {
        adView?.resume()

        super.onResume()
    }
    private val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
    @JvmField val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    /**
     * The countdown length in milliseconds that onBackPressed passes to AdRetryTimer.
     */
    private val countdownMillis = 1000L

    /**
     * Created on first use, which is when the first paid banner event arrives.
     */
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Must run after layout, because it measures adContainer. It replaces whatever views are in
     * the container with a new AdView.
     */
    private fun loadBanner() {
        adView = AdView(this@RainFramesActivity)
        adView!!.setAdUnitId(bannerAdUnitId)
        adContainer!!.removeAllViews()
        adContainer!!.addView(adView)
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density

        // Before layout the container has no width yet, so the screen width is used
        var adWidthPixels = adContainer!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The SDK expects the width in dp, which is pixels divided by density. For example, 1080
        // px at density 2.75 gives 392.7, and toInt truncates that to 392.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidthPixels / density).toInt())
        adView!!.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()

        adView!!.loadAd(adRequest)
        adView!!.setOnPaidEventListener { adValue ->
            analytics.logEvent("banner_ad_paid") {
                // valueMicros is in millionths of the currency unit, so 2500 micros is logged as
                // 0.0025. The same value is also logged under "banner_paid_v1".
                param("value", adValue.valueMicros / 1000000.0)
                param("currency", adValue.currencyCode)
                param("precision", adValue.precisionType.toLong())
                param("banner_paid_v1",adValue.valueMicros / 1000000.0)

            }
        }
    }

    /**
     * Public. The only place this class reads it is the guard in onDestroy, which sets it to 0
     * after cancelling the timer.
     */
    @JvmField var timerDelay = 5000L

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
