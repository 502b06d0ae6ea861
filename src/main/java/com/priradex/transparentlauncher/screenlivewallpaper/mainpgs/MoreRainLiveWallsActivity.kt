/*
 * Shows the rain live wallpapers in a horizontal pager with an adaptive banner ad, and has no ad
 * path on back. onCreate inflates the binding and starts the ad SDK. It then defers building the
 * banner until its container has a width and attaches the adapter. It collects
 * supporter.rainLiveWallsFlow off the main thread and switches to Main to replace the adapter's
 * names. Last, it launches the swipe hint. Pause, resume and destroy reach the banner only after
 * the posted block has created it.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.model.MoreLiveAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import app.ui.binding.MoreLiveWallsBinding
import app.click.MoreRainLiveWallsCallback
import app.click.MoreRainLiveWallsHintJob
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoreRainLiveWallsActivity : AppCompatActivity() {
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Null until the posted block runs, so the ?. calls in the lifecycle callbacks do nothing
     * before then.
     */
    var bannerAd: AdView? = null
    companion object {
        const val INITIAL_INDEX = 0
    }

    var bannerLayout: FrameLayout? = null
    val bannerAdUnitId = "ca-app-pub-0000000000000000/3333333333"


    val bindingLazy = lazy { MoreLiveWallsBinding.inflate(layoutInflater) }
    val binding by bindingLazy

    /**
     * Starts with supporter.metaData.rainVideos under the "rain_live_walls" tag until the flow
     * replaces the items; the callback returns its second argument unchanged.
     */
    val rainVideosAdapter =
        MoreLiveAdapter(supporter.metaData.rainVideos, "rain_live_walls")
		{ position, isOk -> isOk }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MobileAds.initialize(this, MoreRainLiveWallsCallback.instance)
        bannerLayout = findViewById(R.id.am_banner_more_live_pg)
        // Posting waits for layout so the container's width is measured rather than 0.
        bannerLayout!!.post {
            // Adaptive banner sized to the container's width once it is laid out
            val adView = AdView(this)
            adView.adUnitId = bannerAdUnitId
            // Pixels divided by density give dp, e.g. 720 px at density 2.0 gives 360 dp.
            val adWidth = (bannerLayout!!.width / resources.displayMetrics.density).toInt()
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))
            bannerLayout!!.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
            bannerAd = adView
        }

        with(binding.pager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = rainVideosAdapter
        }
        // Collection runs on IO, and only the adapter update switches to Main, because views must
        // be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            supporter.rainLiveWallsFlow.collect {
                Log.d("MoreLiveWalls", "onCreate: data collected with ${it.size}")

                withContext(Dispatchers.Main) {
                    rainVideosAdapter.items = it.map { wall -> wall.name }
                    rainVideosAdapter.notifyDataSetChanged()
                }
            }
        }
        // Runs in lifecycleScope, so the hint is cancelled with the activity.
        lifecycleScope.launch { showSwipeHint() }
    }

    /** Shows the swipe hint over the pager on the main thread. */
    suspend fun showSwipeHint() = withContext(Dispatchers.Main, MoreRainLiveWallsHintJob(this, null) as suspend CoroutineScope.() -> Any)


    override fun onDestroy() {
        bannerAd?.destroy()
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
