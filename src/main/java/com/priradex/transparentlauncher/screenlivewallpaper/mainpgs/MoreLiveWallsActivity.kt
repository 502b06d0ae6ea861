/*
 * Shows the live video wallpapers in a horizontal pager, with an adaptive banner ad and an
 * optional interstitial path on back. onCreate inflates the binding and starts the ad SDK. It then
 * defers the banner build until its container is laid out and reads a stored flag. It sets up the
 * pager at the "pos" extra and collects supporter.liveWallsFlow to replace the adapter's names. A
 * back press that passes the flag and network checks shows a loading dialog, starts an AdTimer and
 * clears the stored flag, so later instances of this activity finish at once. The lifecycle
 * callbacks forward pause, resume and destroy to the banner, and destroy also dismisses the
 * dialog.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.model.MoreLiveAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import app.ui.binding.MoreLiveWallsBinding
import app.click.AdTimer
import app.click.MoreLiveWallsHintJob
import app.click.NavigationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

class MoreLiveWallsActivity : AppCompatActivity() {

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Holds the running AdTimer so a repeated back press cancels the earlier one before starting
     * another.
     */
    var adTimer: CountDownTimer? = null
    companion object {
        const val INITIAL_INDEX = 0
    }
    var bannerLayout: FrameLayout? = null
    var bannerAd: AdView? = null
    val bindingLazy = lazy { MoreLiveWallsBinding.inflate(layoutInflater) }

    val binding by bindingLazy
    /**
     * Copy of the stored "ShowAdMoreLW" flag taken in onCreate; onBackPressed unwraps it with !!,
     * so it needs onCreate to have run, and clearing the stored flag does not change this copy.
     */
    var showAd: Boolean? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Set only on the ad path of onBackPressed; onDestroy dismisses it if it is still showing.
     */
    var loadingDialog: ProgressDialog? = null
    val bannerAdUnitId = "ca-app-pub-0000000000000000/1111111111"
    val interstitialAdUnitId = "ca-app-pub-0000000000000000/2222222222"
    /**
     * Passed to AdTimer as its first argument.
     */
    val adDelayMillis = 1000L

    /**
     * The pager starts with supporter.metaData.liveVideos under the "live_vids" tag, and the flow
     * in onCreate later replaces these items; the callback returns its second argument unchanged.
     */
    val liveVideosAdapter =
        MoreLiveAdapter(supporter.metaData.liveVideos, "live_vids")
        { position, isOk -> isOk }


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MobileAds.initialize(this, NavigationCallback.MORE_WALLS)

        bannerLayout = findViewById(R.id.am_banner_more_live_pg)
        // Posting waits for layout, since before it the container's width reads 0 and the banner
        // would get no usable width.
        bannerLayout!!.post {
            // Adaptive banner sized to the container's width once it is laid out
            val adView = AdView(this)
            adView.adUnitId = bannerAdUnitId
            // Pixels divided by density give dp, e.g. 1080 px at density 3.0 gives a 360 dp
            // banner.
            val adWidth = (bannerLayout!!.width / resources.displayMetrics.density).toInt()
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))
            bannerLayout!!.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
            bannerAd = adView
        }

        val prefAd = getSharedPreferences("myadprefs_morelw", MODE_PRIVATE)
        // Defaults to true when never written, so the first back press in a fresh install can take
        // the ad path.
        showAd = prefAd.getBoolean("ShowAdMoreLW", true)

        with(binding.pager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = liveVideosAdapter
            // -1 marks a missing extra, which leaves the pager on page 0; any other value jumps
            // there without animation.
            val pagerInitPosition = intent.getIntExtra("pos", -1)
            if (pagerInitPosition != -1) {
                setCurrentItem(pagerInitPosition, false)
            }
        }

        // Each emission replaces the whole item list with the walls' names and redraws every page.
        CoroutineScope(Dispatchers.Main).launch {
            supporter.liveWallsFlow.collect {
                Log.d("MoreLiveWalls", "onCreate: data collected with ${it.size}")

                withContext(Dispatchers.Main) {
                    liveVideosAdapter.items = it.map { wall -> wall.name }
                    liveVideosAdapter.notifyDataSetChanged()
                }
            }
        }
        // Runs in lifecycleScope, so the hint is cancelled if the activity is destroyed first.
        lifecycleScope.launch { showSwipeHint() }
    }

    /** Shows the swipe hint over the pager on the main thread. */
    suspend fun showSwipeHint() = withContext(Dispatchers.Main, MoreLiveWallsHintJob(this, null) as suspend CoroutineScope.() -> Any)

    override fun onBackPressed() {
        // The ad path runs only while the stored flag is true and HomeActTrans.isAdEnabled equals true;
        // otherwise back finishes at once.
        if (showAd!! && HomeActTrans.isAdEnabled == true) {
            // A null activeNetworkInfo counts as offline, which sends back straight to finish().
            val isNetworkAvailable =
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting
                    ?: false
            if (isNetworkAvailable) {
                loadingDialog = ProgressDialog.show(this, "", "Loading Ad, Please wait....", true, false)
                adTimer?.cancel()
                adTimer = AdTimer(adDelayMillis,this).start()
                // Clearing the stored flag affects only later instances; the return skips finish()
                // on this path.
                val prefAd = getSharedPreferences("myadprefs_morelw", MODE_PRIVATE)
                val editor = prefAd.edit()
                editor.putBoolean("ShowAdMoreLW", false)
                editor.apply()
                return
            }
        }
        finish()
    }


    override fun onDestroy() {
        bannerAd?.destroy()

        // Copied to a local so the null check smart-casts before isShowing and dismiss().
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }
    override fun onPause() {
        bannerAd?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bannerAd?.resume()
    }


}
