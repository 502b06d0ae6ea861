/*
 * Shows the image files stored in the app's SavedFrames folder as a horizontal ViewPager2 carousel
 * and can set one of them as the device wallpaper. onCreate builds the pager first, then starts
 * the ads SDK and posts work on the banner container, and only then reads the folder; the share
 * and set-as buttons are wired only when the folder holds files. The savedFiles list is shared
 * with the adapter, so it is filled before setNewItems is called. applyWallpaper is reached
 * through ChangeWallpaperTask and moves to Dispatchers.Main for every toast or snackbar. A
 * non-null adView follows the activity's pause, resume and destroy.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.app.WallpaperManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import app.ads.ScreenActionRunnable
import app.click.ActionClickListener
import app.click.EmptyResultCallback
import app.click.WallpaperApplyClickListener
import app.ui.binding.ActivitySavedFramesBinding

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.model.SavedFramesAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.setupCarouselLarge

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavedFramesActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Inflated on first access in onCreate; NONE mode does no locking, which fits because every
     * read here happens on the main thread, including the one inside the Main-dispatcher error
     * block.
     */
    val binding: ActivitySavedFramesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySavedFramesBinding.inflate(layoutInflater)
    }

    /**
     * Backing list handed to the adapter when the adapter is built, while the list is still empty;
     * it is filled once in onCreate, in whatever order listFiles returns.
     */
    private val savedFiles = arrayListOf<File>()

    private val adapter: SavedFramesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SavedFramesAdapter(savedFiles, SavedFramesItemListener)
    }

    @JvmField var bannerContainer: FrameLayout? = null
    @JvmField val adUnitId: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    @JvmField var adView: AdView? = null

    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding.viewPager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@SavedFramesActivity.adapter
            setupCarouselLarge(this, resources, this@SavedFramesActivity)
        }
        MobileAds.initialize(this, EmptyResultCallback.INSTANCE)
        bannerContainer = findViewById(R.id.am_banner_sav_frames_rain)
        // The !! means the layout must contain this id, or onCreate throws here.
        bannerContainer!!.post(ScreenActionRunnable(this, 2))

        //Getting the directory

        val externalDirectory = File(filesDir, "SavedFrames")
        // When the folder is missing, neither branch runs: the empty-state text and toolbox keep
        // their layout visibility and the buttons get no listeners.
        if (externalDirectory.exists()) {
            val files = externalDirectory.listFiles()
            // listFiles gives null on an I/O error or when the path is not a directory. Both null
            // and an empty array take this empty-state branch.
            if (files.isNullOrEmpty()) {
                binding.noFilesTxt.isVisible = true
                binding.adLayoutBannerSavFramesRain.isVisible = true
            } else {
                // For example, three files become three pages once the adapter is refreshed from
                // the shared list.
                savedFiles.addAll(files)
                adapter.setNewItems(savedFiles)
                binding.noFilesTxt.isVisible = false
                binding.bottomToolBox.isVisible = true

                // Both buttons get the raw files array rather than savedFiles. The two hold the
                // same entries in the same order.
                binding.fabShare.setOnClickListener(
                    ActionClickListener(files, this, 0)
                )

                binding.fabSetAs.setOnClickListener(
                    WallpaperApplyClickListener(files, this),
                )
            }
        }
    }

    /**
     * The ad view is released before the activity's own teardown. onPause uses the same order, and
     * onResume resumes it after super.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * With no WallpaperManager it returns without any message. If BitmapFactory cannot decode the
     * file, it yields null, so no success toast or error snackbar appears and the given snackbar
     * stays up.
     */
    suspend fun applyWallpaper(
        file: File,
        snackbar: Snackbar,
    ) {
        val wallpaperManager = WallpaperManager.getInstance(applicationContext) ?: run {
            runOnUiThread {
            }
            return
        }

        // Any failure shows the error snackbar
        runCatching {
            try {
                val stream: FileInputStream = FileInputStream(file)

                // use closes the stream even when decoding throws.
                stream.use { BitmapFactory.decodeStream(it) }?.let { bitmap ->
                    wallpaperManager.apply {
                        // The suggested size is the full screen from the system display metrics,
                        // for example 1080 by 2340 pixels on a screen of that size.
                        setWallpaperOffsetSteps(1F, 1F)
                        suggestDesiredDimensions(
                            Resources.getSystem().displayMetrics.widthPixels,
                            Resources.getSystem().displayMetrics.heightPixels
                        )
                        setBitmap(bitmap)
                    }


                    // The UI calls are switched to the main thread because this suspend function
                    // may be running on another dispatcher.
                    withContext(Dispatchers.Main) {
                        snackbar.dismiss()
                        Toast.makeText(
                            applicationContext,
                            "Wallpaper changed Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            } catch (e: Throwable) {
                // Any throwable from opening, decoding or setting the bitmap ends here and is
                // shown as a long snackbar on the activity root.
                withContext(Dispatchers.Main) {
                    Snackbar.make(
                        this@SavedFramesActivity.binding.root,
                        resources.getString(R.string.snackbar_error),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /** The set-as button's work, which WallpaperApplyClickListener runs on the IO dispatcher. */
    class ChangeWallpaperTask(
        private val activity: SavedFramesActivity,
        private val file: File,
        private val snackbar: Snackbar,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Adapts applyWallpaper to a suspend function type, so the caller can launch it as a
         * coroutine block.
         */
        override suspend fun invoke(scope: CoroutineScope) = activity.applyWallpaper(file, snackbar)
    }
}

/** A tap or long press on a saved frame: nothing more than the pager's own swiping. */
object SavedFramesItemListener : (Int, Boolean) -> Boolean {
    override fun invoke(position: Int, isLongClick: Boolean) = false
}
