/*
 * Holds the wallpaper app's shared state and helpers in one lazily created Supporter object. It
 * unpacks bundled frame archives into app storage and resolves video URLs from remote config, with
 * built-in fallbacks. It also lists rain frames in cloud storage, checks a remote minimum version
 * and Play updates, and opens the live wallpaper picker. Extraction runs on the IO dispatcher
 * under a mutex, then reports back on the main thread through framesGenerated and the
 * framesGrabber callback. Setting metaData republishes the two wallpaper StateFlows, and the
 * top-level functions are file, bitmap, screen and dialog helpers callable from Java and Kotlin.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.SmokeEffectLiveWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.ThankYouActivity
import com.priradex.transparentlauncher.screenlivewallpaper.databinding.DialogForceUpdateBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import java.io.File
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.ZipFile

/** The app's one Supporter; Java reads it as SupporterKt.getSupporter(). */
val supporter: Supporter
    get() = Supporter.getInstance()

/** Writes the whole stream into this file; false when that fails. */
fun File.copyInputStreamToFile(inputStream: InputStream): Boolean = try {
    // copyTo reads until the stream ends; use closes only the file's output stream, so closing the
    // input stream is left to the caller.
    outputStream().use { inputStream.copyTo(it) }
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}

/**
 * A hard-coded server URL, sent to the server that the "screenlivewallpaper.server" setting
 * names when one is set (the local stand-in); else the URL as it is.
 */
fun serverUrl(url: String): String =
    System.getProperty("screenlivewallpaper.server")?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: url

/**
 * getInstance hands out one shared object, so every caller sees the same frame list, flows and
 * flags.
 */
class Supporter {

    /**
     * Called on the main thread after every extractVideo run, whether the run succeeded, returned
     * early or threw.
     */
    var framesGrabber: FramesGrabber? = null
    /**
     * Set false when each extraction starts and true in its finally block, so with several videos
     * it goes back to false once per video.
     */
    var framesGenerated = false
    /**
     * Frames of every extracted video are appended here in the archive's entry order, and nothing
     * in this class clears the list.
     */
    val smokeVideoFrames = ArrayList<File>()
    private var downloading = false
    var screenOn = true
    var locked = false

    /**
     * Starts with only the first image, while dummiesOrg keeps all sixteen.
     */
    var dummies = ArrayList(listOf(R.drawable.img_1))
    val dummiesOrg = arrayListOf(
        R.drawable.img_1,
        R.drawable.img_2,
        R.drawable.img_3,
        R.drawable.img_4,
        R.drawable.img_5,
        R.drawable.img_6,
        R.drawable.img_7,
        R.drawable.img_8,
        R.drawable.img_9,
        R.drawable.img_10,
        R.drawable.img_11,
        R.drawable.img_12,
        R.drawable.img_13,
        R.drawable.img_14,
        R.drawable.img_15,
        R.drawable.img_16
    )
    /**
     * With no replay buffer, only collectors that are active when a value is emitted receive it,
     * and a value emitted with no collectors is dropped.
     */
    val downloadResult = MutableSharedFlow<DownloadResult>()
    val downloadGrassResult = MutableSharedFlow<DownloadResult>()

    /**
     * Each assignment rebuilds both flows from the new metadata lists. If the new lists are equal
     * element by element to the current ones, StateFlow emits nothing new.
     */
    var metaData = MetaData()
        set(value) {
            field = value
            _liveWallsFlow.value = ArrayList(value.liveVideos.map { LiveWallpaper(it) })
            _rainLiveWallsFlow.value = ArrayList(value.rainVideos.map { LiveWallpaper(it) })
        }
    /**
     * These lists are separate from the flows, and the metaData setter fills only the flows.
     */
    val liveWalls = ArrayList<LiveWallpaper>()
    val rainLiveWalls = ArrayList<LiveWallpaper>()

    // Mutable StateFlow holding the data
    var _liveWallsFlow = MutableStateFlow(ArrayList<LiveWallpaper>())
    var _rainLiveWallsFlow = MutableStateFlow(ArrayList<LiveWallpaper>())

    // Public StateFlow to expose the data
    val liveWallsFlow: StateFlow<ArrayList<LiveWallpaper>>
        get() = _liveWallsFlow
    /**
     * The read-only getters return whatever object the underscored vars hold at the moment, so a
     * collector keeps the flow it subscribed to even if that var is later reassigned.
     */
    val rainLiveWallsFlow: StateFlow<ArrayList<LiveWallpaper>>
        get() = _rainLiveWallsFlow

    /**
     * Characters other than digits and dots are removed before parsing, so "2.51" becomes 2.51.
     * This is compared as a number with the remote min_version_tcsa value: a remote 2.5 passes and
     * 2.52 fails.
     */
    private var minVersion: Double = "2.51".replace("[^\\d.]".toRegex(), "").toDouble()
    /**
     * Starts true, and only handleRemoteConfigResult changes it.
     */
    private var hasMinVersion = true

    /**
     * Handles the names one after another, each on the IO dispatcher, and the calling coroutine
     * suspends until all of them are done.
     */
    suspend fun startDecompilingVideos(context: Context, videoNames: Array<String>) {
        // A name is recorded in extracted before its extraction runs. A name that is repeated, or
        // that has already failed, is therefore skipped for the rest of the process.
        for (videoName in videoNames) {
            withContext(Dispatchers.IO) {
                // Both the Application and the splash ask for the frames: one extraction each.
                extraction.withLock { if (extracted.add(videoName)) extractVideo(context, videoName) }
            }
        }
    }
    /**
     * Guards the extracted set and serialises extractions, so only one archive is unpacked at a
     * time.
     */
    private val extraction = Mutex()
    private val extracted = HashSet<String>()


    // Unpacks the bundled "<videoName>.targa" archive into a folder of frame files
    private suspend fun extractVideo(context: Context, videoName: String) {
        supporter.framesGenerated = false
        try {
            // Frames go in filesDir/<videoName>. If that folder cannot be created, the return
            // still passes through the finally block, which reports completion with no frames
            // added.
            val videoDir = File(context.filesDir, videoName)
            if (!videoDir.exists()) {
                if (!videoDir.mkdirs())
                    return
            }

            // Created in the default temp directory with the suffix "zip" (no dot), because
            // ZipFile needs a real file rather than an asset stream.
            val zipFile = File.createTempFile(videoName, "zip")


            val inputStream = context.assets.open("$videoName.targa")
            if (zipFile.copyInputStreamToFile(inputStream)) {


                ZipFile(zipFile).use { zf ->


                    for (entry in zf.entries().asSequence()) {
                        // entry.name is used as a relative path under videoDir exactly as given.
                        // An entry inside a subfolder needs that folder to exist, otherwise
                        // createNewFile throws and the catch below ends the whole loop.
                        zf.getInputStream(entry).use { input ->

                            val file = File(videoDir, entry.name)
                            // Files already present are kept, not rewritten. A failed copy is
                            // deleted, so the next run writes it again; only files on disk are
                            // appended to smokeVideoFrames.
                            if (!file.exists()) {
                                if (file.createNewFile()) {
                                    if (file.copyInputStreamToFile(input))
                                        Log.d("retriever", "file added @ ${file.absolutePath};")
                                    else file.delete()
                                }

                            } else {
                                Log.d("retriever", "file already present @ ${file.absolutePath};")

                            }
                            if (file.exists()) supporter.smokeVideoFrames.add(file)
                        }
                    }
                }
            }
            // The archive copy is only needed while its entries are read.
            zipFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // Runs on success, after the early return and after any exception, so the grabber is
            // always told. Switching to Main keeps the flag change and the callback on the UI
            // thread.
            withContext(Dispatchers.Main) {
                supporter.framesGenerated = true
                supporter.framesGrabber?.onFramesGrabbed()

            }
        }
    }


    /**
     * Lists the files directly under rain_frames/org and hands back a name-to-reference map plus
     * the names in listing order. When listing fails or gives no result, onCompletion is not
     * called and only a stack trace is printed.
     */
    fun getAllRainFrames(onCompletion: (HashMap<String, StorageReference>, ArrayList<String>) -> Unit) {
        try {
            val urls = HashMap<String, StorageReference>()
            val keys = ArrayList<String>()
            downloading = true
            FirebaseStorage.getInstance().reference.child("rain_frames/org").listAll().addOnCompleteListener {
                if (it.isSuccessful) {
                    val list = it.result
                    if (list != null) {
                        for (item in list.items) {
                            urls[item.name] = item
                            keys.add(item.name)
                        }
                        onCompletion.invoke(urls, keys)
                    }
                }
            }.addOnFailureListener {
                it.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun parseUrl(remoteUrl: String, name: String, type: String = ""): String {
        return if (remoteUrl.isEmpty()) {
            when (name) {
                "beach.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/live_vids%2FBeach.webm?alt=media&token=YOUR_DOWNLOAD_TOKEN_1"

                "sunrise.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_2/o/live_vids%2Fsunrise.webm?alt=media"

                "bird_2.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/live_vids%2Ffinal_vids%2Fbird_2.webm?alt=media"

                "rain.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/rain_live_walls%2Fbird_2.webm?alt=media&token=YOUR_DOWNLOAD_TOKEN_2"

                "moon.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/live_vids%2Fmoon%20ocean.webm?alt=media&token=YOUR_DOWNLOAD_TOKEN_3"

                "ocean.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_2/o/live_vids%2Focean.webm?alt=media"

                "bridge.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/live_vids%2Ffinal_vids%2Fbridge.webm?alt=media"

                "timelapse.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/live_vids%2Ftimelapse.webm?alt=media&token=YOUR_DOWNLOAD_TOKEN_4"

                "palm_tree.webm" -> "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/live_vids%2FPalm%20tree.webm?alt=media&token=YOUR_DOWNLOAD_TOKEN_5"

                else -> serverUrl("https://media.example/" + type + "/" + name)
            }
        } else
            remoteUrl
    }

    fun getUrl(fileName: String, type: String = "", onRetrieved: (String) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The key replaces ".webm" with "_link", so "beach.webm" reads "beach_link". Reading the
        // cached value first lets a failed fetch still use the last activated value, or the
        // built-in fallback when that value is empty.
        var urlString = remoteConfig.getString(fileName.replace(".webm", "_link"))
        // After a successful fetch the key is read again to get the fresh value. onRetrieved runs
        // once, on success or on failure.
        remoteConfig.fetchAndActivate().addOnSuccessListener {
            urlString = remoteConfig.getString(fileName.replace(".webm", "_link"))
            onRetrieved.invoke(serverUrl(parseUrl(urlString, fileName, type)))
        }.addOnFailureListener {
            onRetrieved.invoke(serverUrl(parseUrl(urlString, fileName, type)))
        }


    }

    /**
     * Works like getAllRainFrames, but lists rain_frames/pv and passes its results the same way.
     */
    fun getAllRainFramesPreviews(onCompletion: (HashMap<String, StorageReference>, ArrayList<String>) -> Unit) {
        try {
            val urls = HashMap<String, StorageReference>()
            val keys = ArrayList<String>()
            downloading = true
            FirebaseStorage.getInstance().reference.child("rain_frames/pv").listAll().addOnCompleteListener {
                if (it.isSuccessful) {
                    val list = it.result
                    if (list != null) {
                        for (item in list.items) {
                            urls[item.name] = item
                            keys.add(item.name)
                        }
                        onCompletion.invoke(urls, keys)
                    }
                }
            }.addOnFailureListener {
                it.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launchSmoke(activity: Activity) {
        // Opens the system live-wallpaper chooser with the smoke service preselected. NEW_TASK
        // lets the chooser start in a task of its own.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, SmokeEffectLiveWallpaperService::class.java)
            )
        activity.startActivity(intent)
    }

    companion object {
        /**
         * Volatile, so the unlocked first read in getInstance sees an instance that another thread
         * has already published.
         */
        @Volatile
        var INSTANCE: Supporter? = null

        /** The way out: the thank-you screen, which closes the app after its animation. */
        @JvmStatic
        fun onExitButtonClick(activity: Activity, view: View) {
            activity.startActivity(Intent(activity, ThankYouActivity::class.java))
            activity.finish()
        }

        // Function to initialize the Singleton instance
        @JvmStatic
        fun getInstance(): Supporter {
            // The lock is taken only while INSTANCE is null, and the second check inside it stops
            // two threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Supporter()
                INSTANCE = instance
                instance
            }
        }

        /** The update dialog's "yes": the Play update check. */
        @JvmStatic
        fun onUpdateButtonClick(supporter: Supporter, activity: Activity, view: android.view.View) =
            supporter.checkForUpdate(activity)
    }

    /**
     * Runs from checkUpdateRemote's completion listener and does nothing when the fetch failed.
     * For example, a remote minimum of 2.6 against 2.51 shows the blocking dialog, while 2.5 goes
     * straight to the Play update check.
     */
    private fun handleRemoteConfigResult(
        remoteConfig: FirebaseRemoteConfig,
        activity: Activity,
        task: Task<*>,
    ) {

        if (task.isSuccessful) {
            // getDouble reads 0.0 when the key is not set, and that value passes this check.
            hasMinVersion = remoteConfig.getDouble("min_version_tcsa") <= minVersion


            if (!hasMinVersion) {
                Log.d("NewHome", "checkUpdateRemote: does not have min version")
                val dialog = Dialog(activity)
                val view = activity.layoutInflater.inflate(
                    R.layout.dialog_force_update, null, false
                )
                val binding = DialogForceUpdateBinding.bind(view)
                dialog.setContentView(binding.root)

                // Back presses and taps outside do not close the dialog, so only its two buttons
                // act.
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Calls checkForUpdate without force and leaves the dialog open. If Play reports
                // no update, the dialog simply stays on screen.
                binding.yesBtn.setOnClickListener {
                    checkForUpdate(activity)
                }
                binding.noBtn.setOnClickListener {
                    // finishAffinity also closes the activities below this one that share its task
                    // affinity.
                    activity.finish()
                    activity.finishAffinity()
                }
                dialog.show()

            } else {
                Log.d("NewHome", "checkUpdateRemote: does have min version")
                checkForUpdate(activity)
            }

        }
    }

    fun checkUpdateRemote(activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            handleRemoteConfigResult(
                remoteConfig, activity, it,
            )
        }
    }

    /**
     * When force is true and no update is available, opens the store listing, trying the market:
     * scheme first and the web page if no app handles that scheme.
     */
    private fun checkForUpdate(activity: Activity, force: Boolean = false) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        // A Task that is only given a success listener, so a failed update query has no effect.
        val info = appUpdateManager.appUpdateInfo
        val onSuccess: (AppUpdateInfo) -> Unit = {
            it.let { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // IMMEDIATE starts Play's full-screen update flow. Its outcome is delivered to
                    // the activity's result callback with request code 159.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 159)
                } else {
                    if (force) {
                        try {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "market://details?id=com.priradex.transparentlauncher.screenlivewallpaper"
                                    )
                                )
                            )
                        } catch (ex: ActivityNotFoundException) {
                            ex.printStackTrace()
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://play.google.com/store/apps/details?id=com.priradex.transparentlauncher.screenlivewallpaper"
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        info.addOnSuccessListener(onSuccess)
    }

}

/** Whether the device has memory to spare for the rain screen's five preview videos (3 GB or more). */
fun checkDeviceMemory(context: Context): Boolean {
    // getMemoryInfo fills the object passed in, and both conditions must hold. 3 GB is 3 × 1024³ =
    // 3,221,225,472 bytes, computed as a Long because that value is larger than Int allows.
    val info = android.app.ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).getMemoryInfo(info)
    return !info.lowMemory && info.totalMem >= 3L * 1024 * 1024 * 1024
}

/** This many dp in pixels (Java: SupporterKt.getPx(n)). */
val Int.px: Float
    get() = this * android.content.res.Resources.getSystem().displayMetrics.density

/** A dialog's close button: closes the dialog, then tells the caller. */
fun onDialogCloseClick(dialog: Dialog, onClose: () -> Unit, view: android.view.View) {
    // The dialog is dismissed first, so onClose runs after it has closed.
    dialog.dismiss()
    onClose()
}

/** Writes the bitmap into this file in the format its name says (PNG for ".png", else JPEG of the given quality); false when that fails. */
fun File.writeBitmap(bitmap: android.graphics.Bitmap, quality: Int): Boolean = try {
    // The function returns compress's own result, so it is also false when compression fails. The
    // quality value is ignored for PNG.
    outputStream().use { bitmap.compress(if (name.endsWith(".png")) android.graphics.Bitmap.CompressFormat.PNG else android.graphics.Bitmap.CompressFormat.JPEG, quality, it) }
} catch (e: Exception) {
    e.printStackTrace()
    false
}

/** android.resource URI of one of the app's raw or drawable resources. */
fun getResourceUri(context: Context, resId: Int): Uri =
    Uri.parse("android.resource://" + context.packageName + "/" + resId)

/** The picked image, decoded in full. */
fun Uri.getBitmap(context: Context): android.graphics.Bitmap =
    context.contentResolver.openInputStream(this)!!.use { android.graphics.BitmapFactory.decodeStream(it) }

/**
 * Read from the system resources' display metrics, so no Context is needed; getScreenHeight works
 * the same way.
 */
fun getScreenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels

/** Writes this bitmap into the file (WebP for a .webp name, else JPEG); false when that fails. */
fun android.graphics.Bitmap.saveToFile(file: File): Boolean = try {
    file.outputStream().use {
        // Quality is fixed at 90 for both formats, and compress's result becomes the return value.
        compress(if (file.name.endsWith(".webp")) android.graphics.Bitmap.CompressFormat.WEBP else android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
    }
} catch (e: Exception) {
    e.printStackTrace()
    false
}

/** The saved-frames carousel: the pages beside the current one peek in at its sides. */
fun setupCarouselLarge(viewPager: androidx.viewpager2.widget.ViewPager2, resources: android.content.res.Resources, context: Context) {
    // Each neighbouring page is shifted toward the centre by peek for each page of offset. With a
    // peek of 60 px, the page at position 1 moves 60 px left and one at 0.5 moves 30 px, so its
    // edge shows beside the current page.
    val peek = resources.getDimension(R.dimen.carousel_peek) + resources.getDimension(R.dimen.carousel_margin)
    // Keeps one page on each side laid out, so the neighbours that peek in are already drawn.
    viewPager.offscreenPageLimit = 1
    viewPager.setPageTransformer { page, position -> page.translationX = -peek * position }
    viewPager.addItemDecoration(HorizontalMarginItemDecoration(context, R.dimen.carousel_margin))
}

/** What this view shows, drawn into a new bitmap of its size. */
fun android.view.View.toBitmap(): android.graphics.Bitmap {
    // Needs a width and height above zero, since createBitmap throws otherwise, so call this only
    // after layout.
    val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
    draw(android.graphics.Canvas(bitmap))
    return bitmap
}

/** A dialog's button: closes the dialog. */
fun handleDialogClick(dialog: Dialog, activity: Activity, view: android.view.View) = dialog.dismiss()
