/*
 * Drives the rain screens under Robolectric with native graphics: the selection cards, the frames
 * card with its ad, the frames editor fed by a LocalMediaServer over stubs/media, the image
 * preview and the saved-frames gallery. Shared helpers build a frames screen past its first visit,
 * feed a photo through the image picker, choose a frame, and check a saved image by its centre
 * pixel. WallpaperShadow records the bitmap given to WallpaperManager, and its static field
 * carries that result from a click to the assertion. FileProvider's cache is cleared before each
 * test because shared files go through the app's provider.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.FullScreenAd
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans
import com.priradex.transparentlauncher.screenlivewallpaper.Idle
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.idleUntil
import com.priradex.transparentlauncher.screenlivewallpaper.model.MetaData
import com.priradex.transparentlauncher.screenlivewallpaper.model.RainFrames
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyOtherVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.GrassRainVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.RainVideoWallpaperService
import gun0912.tedimagepicker.TedImagePickerActivity
import java.io.File
import localserver.LocalMediaServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.AppSession

/** Robolectric's own wallpaper shadow names an API 36 class and cannot load on SDK 35: this one keeps the bitmap. */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    /**
     * Records the bitmap instead of changing any wallpaper. It returns 1, a nonzero id, since
     * WallpaperManager's contract reports failure as zero.
     */
    @Implementation
    protected fun setBitmap(bitmap: Bitmap?, crop: android.graphics.Rect?, backup: Boolean, which: Int): Int {
        set = bitmap
        return 1
    }

    /**
     * Replaces the platform call with a no-op, so a screen that sizes the wallpaper first still
     * reaches setBitmap.
     */
    @Implementation
    protected fun suggestDesiredDimensions(width: Int, height: Int) {}

    companion object {
        /**
         * Static so the tests can read what the last setBitmap received. assertWallpaperSet resets
         * it to null, and the undecodable-preview test expects it to stay null.
         */
        var set: Bitmap? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperShadow::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RainScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opaque colour that fills the picked photo. saveShowingThePhoto expects exactly this value at
     * the saved image's centre, which holds only if the chosen frame leaves its middle
     * see-through.
     */
    private val PHOTO = 0xFF808080.toInt()

    /**
     * FileProvider keeps its path roots in a static per-authority cache. Each Robolectric test
     * gets a fresh application with its own files directory, so roots cached by an earlier test
     * could fail to match this test's files when sharing.
     */
    @Before
    fun forgetOtherTestsFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Checks that the intent carries the live-wallpaper change action and returns the service
     * component it asks for. The !! fails the test when that extra is absent.
     */
    private fun pickerFor(intent: Intent): ComponentName {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        return intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
    }

    private fun raw(id: Int) = "android.resource://${app.packageName}/$id"

    @Test
    fun rainCardsSaveTheirVideoAndOpenThePickerOrSayThereIsNone() {
        val select = Robolectric.buildActivity(SelectRainMainAct::class.java).setup().get()
        // Done before the clicks, since every card below starts the live-wallpaper picker.
        Idle.installLivePicker(select)
        val cards = listOf(select.getBinding().rainLwpCard to RainVideoWallpaperService::class.java,
            select.getBinding().grassLwpCard to GrassRainVideoWallpaperService::class.java,
            select.getBinding().scenicMainCard to AnyVideoWallpaperService::class.java,
            select.getBinding().rainFramesHdCard to AnyOtherVideoWallpaperService::class.java)
        // Each card in turn must open the picker for its own service. Afterwards three of them
        // must have left their bundled video's URI, two in prefs and one in prefs_wall.
        for ((card, service) in cards) {
            card.performClick()
            // Idle.nextStarted supplies the intent each click started, so a card that started
            // nothing or named the wrong service fails here.
            assertEquals(ComponentName(select, service), pickerFor(Idle.nextStarted(select)))
        }
        val prefs = select.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        assertEquals(raw(R.raw.rain_video), prefs.getString("rain_vid", null))
        assertEquals(raw(R.raw.grass_rain_vid), prefs.getString("grass_vid", null))
        assertEquals(raw(R.raw.ocean), select.getSharedPreferences("prefs_wall", Context.MODE_PRIVATE).getString("any_vid", null))

        // Removing the picker component and turning on activity checks makes an unresolved start
        // throw. That is the path where the screen reports, in a toast, that live wallpapers are
        // unsupported.
        shadowOf(app.packageManager).removeActivity(ComponentName("com.android.wallpaper.livepicker", "LiveWallpaperChange"))
        shadowOf(app).checkActivities(true)
        select.getBinding().rainLwpCard.performClick()
        assertEquals("Your device does not support the Livewallpaper", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun framesCardShowsTheAdBehindTheLoadingDialogOnlineAndOpensFramesEitherWay() {
        // Stage 1 before launch must make the screen show the rating dialog and move the stage to
        // 2. The dialog is dismissed with No so that the loading dialog later is the latest one.
        AppSession.rateDialogStage = 1
        val select = Robolectric.buildActivity(SelectRainMainAct::class.java).setup().get()
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        assertEquals(2, AppSession.rateDialogStage)
        rate.findViewById<View>(R.id.no_txt_id).performClick()
        assertFalse(rate.isShowing)

        // Baseline of shown full-screen ads. Over the whole test the count must rise by exactly
        // one, from the first click only.
        val shown = FullScreenAd.shownCount
        select.getBinding().tcsMoreCard.performClick()
        val loading = ShadowDialog.getLatestDialog()
        // The loading dialog is checked before waiting for the start, while it still covers the ad
        // load. Once the frames screen has started it must be gone.
        assertTrue(loading.isShowing)
        assertEquals(RainFramesActivity::class.java.name, Idle.nextStarted(select).component!!.className)
        assertEquals(shown + 1, FullScreenAd.shownCount)
        assertFalse(loading.isShowing)

        // With the next ad load failing, the frames screen must still open, and no loading dialog
        // may be left showing.
        AdLoads.failNextLoad = true
        select.getBinding().tcsMoreCard.performClick()
        assertEquals(RainFramesActivity::class.java.name, Idle.nextStarted(select).component!!.className)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A null active network stands for being offline. The start is read straight from the
        // shadow without idling, so it must happen during the click itself, with no ad shown.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        select.getBinding().tcsMoreCard.performClick()
        assertEquals(RainFramesActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
        assertEquals(shown + 1, FullScreenAd.shownCount)
    }

    /** The frames screen after its first visit, with the tour seen unless [tour]. */
    private fun frames(tour: Boolean = false): RainFramesActivity {
        // commit, not apply, so both flags are stored before setup reads them. isFirstFrame false
        // skips the first-visit path, and isFirst decides whether the tour runs.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstFrame", false).commit()
        app.getSharedPreferences("invoke", Context.MODE_PRIVATE).edit().putBoolean("isFirst", tour).commit()
        val frames = Robolectric.buildActivity(RainFramesActivity::class.java).setup().get()
        // Consumed so later reads of nextStartedActivity see only what the screen starts after
        // setup.
        shadowOf(frames).nextStartedActivity // permission request
        return frames
    }

    /** Picks a grey photo from the app's files, as a user's own image comes from the picker. */
    private fun pickPhoto(frames: RainFramesActivity) {
        // A 90 by 160 PNG in a single colour, written to the app's files directory so the picker
        // result can point at it by file URI.
        val photo = File(app.filesDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The click must start the picker. Its intent then builds a TedImagePickerActivity whose
        // pick call completes the choice with the photo's URI.
        frames.binding.pickImage.performClick()
        val intent = shadowOf(frames).nextStartedActivity
        Robolectric.buildActivity(TedImagePickerActivity::class.java, intent).setup().get().pick(listOf(Uri.fromFile(photo)))
    }

    /** Chooses the frame at [position] from the Change frame panel and waits until it replaces the placeholder. */
    private fun chooseFrame(frames: RainFramesActivity, position: Int) {
        val b = frames.binding
        // The RecyclerView creates its rows during a later layout pass, so the row is awaited
        // before clicking.
        idleUntil { b.framesRv.findViewHolderForAdapterPosition(position) != null }
        b.framesRv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The drawable shown before the click is kept and compared by identity. The wait therefore
        // ends when any new drawable object replaces it, even one that looks the same.
        val placeholder = b.frameImage.drawable
        idleUntil { b.frameImage.drawable !== placeholder }
    }

    /** Saves the edited photo and returns the preview's intent, after checking that the photo shows through the frame's middle. */
    private fun saveShowingThePhoto(frames: RainFramesActivity): Intent {
        // Save must start the preview, with the saved file's location in its path extra.
        frames.binding.save.performClick()
        val preview = Idle.nextStarted(frames)
        val saved = BitmapFactory.decodeFile(preview.getStringExtra("path"))
        // The centre pixel, for example (45, 80) if the image keeps the photo's 90 by 160 size,
        // must equal PHOTO exactly. Any frame or overlay tinting the middle fails the check.
        assertEquals(PHOTO, saved.getPixel(saved.width / 2, saved.height / 2))
        return preview
    }

    @Test
    fun framesComeFromTheServerAndThePhotoFrameOpacityAndPanelsWork() {
        // Three frames with the frame_ prefix, so frame_1 to frame_3 are expected. Port 0 lets the
        // system pick a free port.
        supporter.metaData = MetaData(rainFrames = RainFrames(3, "frame_"))
        val server = LocalMediaServer.start(File("stubs/media"), 0)
        try {
            val frames = frames()
            val b = frames.binding
            // Reload fetches the previews into rain_frames/pv. Choosing position 1 then fetches
            // frame_2.png into rain_frames/org, because positions count from 0 and names from 1.
            b.reloadFrame.performClick()
            idleUntil { (1..3).all { File(app.filesDir, "rain_frames/pv/frame_$it.jpg").exists() } }
            b.framesRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The loading view hides once the full frame's download ends, which is when the file
            // and the info view can be checked.
            idleUntil { b.loadingView.visibility == View.GONE }
            assertTrue(File(app.filesDir, "rain_frames/org/frame_2.png").exists())
            assertEquals(View.VISIBLE, b.infoSC.visibility)
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server's port open
            // for later tests.
            server.stop()
        }
        // A second frames screen, built after the server stops, checks the editor's panels with a
        // picked photo.
        val frames = frames()
        val b = frames.binding
        pickPhoto(frames)
        assertTrue(frames.imagePicked)
        assertNotNull(b.photoView.drawable)
        // Once a photo is chosen, pickImage hides and the photo view holds the picked image.
        assertEquals(View.GONE, b.pickImage.visibility)

        // Change frame shows the frames and Done; Transparency shows the slider
        b.reloadFrame.performClick()
        assertEquals(View.VISIBLE, b.settingsPanel.visibility)
        b.done.performClick()
        assertEquals(View.GONE, b.settingsPanel.visibility)
        // opaque toggles the transparency controls: this click must show appBar, and the second
        // click below must hide it.
        b.opaque.performClick()
        assertEquals(View.VISIBLE, b.appBar.visibility)
        // Idling lets the slider be laid out. A touch at 30 percent of its width needs a nonzero
        // width.
        shadowOf(Looper.getMainLooper()).idle()
        val slider = b.alphaSlider
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same spot act as a tap that must move the value below 100. The
        // frame's alpha follows as value / 100, so 30 gives 0.30, within 0.001.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, slider.width * 0.3f, slider.height / 2f, 0))
        assertTrue(slider.value < 100f)
        assertEquals(slider.value / 100f, b.frameImage.alpha, 0.001f)
        b.opaque.performClick()
        assertEquals(View.GONE, b.appBar.visibility)
        // focusGrabber must reveal dragLayout.
        b.focusGrabber.performClick()
        assertEquals(View.VISIBLE, b.dragLayout.visibility)

        // back offers an ad once; when none loads, the screen still closes
        AdLoads.failNextLoad = true
        frames.onBackPressed()
        idleUntil { frames.isFinishing }
    }

    @Test
    fun firstRunTourRunsOnceHoldingTheClicksAndTheInfoDialogPagesThrough() {
        // frames only when the clock moves, or the looper plays the whole tour at once
        ShadowChoreographer.setPaused(true)
        // tour = true stores isFirst as true, so setup starts the tour.
        val frames = frames(tour = true)
        // A click during the tour must start nothing, showing that clicks are held until it ends.
        frames.binding.savedFrames.performClick()
        assertEquals(null, shadowOf(frames).nextStartedActivity)
        // With the choreographer paused, the wait lets the tour advance frame by frame until it
        // clears firstRun.
        idleUntil { !frames.firstRun }
        ShadowChoreographer.setPaused(false)
        // The tour's end must be stored so that it runs only once.
        assertFalse(frames.getSharedPreferences("invoke", Context.MODE_PRIVATE).getBoolean("isFirst", true))
        frames.binding.savedFrames.performClick()
        assertEquals(SavedFramesActivity::class.java.name, shadowOf(frames).nextStartedActivity.component!!.className)

        // The how-to dialog has four pages. Three Next clicks reach the last page, where the
        // button reads Close, and one more click dismisses it.
        frames.binding.fabHowTo.performClick()
        val info = ShadowDialog.getLatestDialog()
        val next = info.findViewById<TextView>(R.id.btn_next)
        repeat(3) { next.performClick() }
        assertEquals("Close", next.text.toString())
        next.performClick()
        assertFalse(info.isShowing)
    }

    @Test
    fun aFirstRunUserGoesFromHomeToASavedPreviewedSharedAndAppliedRainFrame() {
        supporter.metaData = MetaData(rainFrames = RainFrames(3, "frame_"))
        val server = LocalMediaServer.start(File("stubs/media"), 0)
        try {
            val home = Robolectric.buildActivity(HomeActTrans::class.java).setup().get()
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the
            // first page's row is clicked there.
            val pages = home.binding.homePager.getChildAt(0) as RecyclerView
            pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Each screen is built from the intent its predecessor started, so the chain from home
            // to selection to frames follows the app's own navigation.
            val select = Robolectric.buildActivity(SelectRainMainAct::class.java, Idle.nextStarted(home)).setup().get()
            select.getBinding().tcsMoreCard.performClick()
            val frames = Robolectric.buildActivity(RainFramesActivity::class.java, Idle.nextStarted(select)).setup().get()
            shadowOf(frames).nextStartedActivity // permission request
            // the first visit's loading dialog counts down, then the tour runs
            idleUntil { !frames.getSharedPreferences("invoke", Context.MODE_PRIVATE).getBoolean("isFirst", true) }
            assertFalse(frames.firstRun)

            // Saving before any photo is picked must show a toast asking for an image.
            frames.binding.save.performClick()
            assertEquals("Please pick an image to continue", ShadowToast.getTextOfLatestToast())
            pickPhoto(frames)
            frames.binding.reloadFrame.performClick()
            // the frame comes from the server, then from the kept copy, transparent both times
            chooseFrame(frames, 0)
            saveShowingThePhoto(frames)
            chooseFrame(frames, 0)
            val preview = saveShowingThePhoto(frames)
            val path = preview.getStringExtra("path")!!
            // The saved file must sit directly in files/SavedFrames as a non-empty .jpg.
            assertEquals(File(app.filesDir, "SavedFrames").path, File(path).parent)
            assertTrue(path.endsWith(".jpg") && File(path).length() > 0)

            // Built from the save intent, so the preview works on the saved path. Its secondary
            // button shares and its primary one sets the wallpaper.
            val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, preview).setup().get()
            activity.binding!!.secondaryFab.performClick()
            assertShared(activity)
            activity.binding!!.primaryFab.performClick()
            assertWallpaperSet()
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPreviewThatCannotBeDecodedSaysTheWallpaperWasNotChanged() {
        // A .jpg name over plain text, which bitmap decoding cannot read.
        val broken = File(app.filesDir, "broken.jpg").apply { writeText("not an image") }
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, Intent().putExtra("path", broken.path)).setup().get()
        preview.binding!!.primaryFab.performClick()
        val error = app.getString(R.string.snackbar_error)
        // The error is found by searching the whole window's decor view for the snackbar text.
        idleUntil { preview.window.decorView.findViewWithText(error) != null }
        // Still null, since assertWallpaperSet clears the field after each success and nothing
        // reached setBitmap here.
        assertEquals(null, WallpaperShadow.set)
    }

    /**
     * Collects the views whose text matches through findViewsWithText and returns the first one,
     * or null when none matches.
     */
    private fun View.findViewWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun assertShared(activity: Activity) {
        // Sharing is launched as a chooser, so the share intent sits in its EXTRA_INTENT. The
        // stream URI's authority shows the file went out through the app's provider.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.priradex.transparentlauncher.screenlivewallpaper.provider", uri.authority)
    }

    /**
     * Waits for the success toast, checks that a bitmap reached setBitmap, then clears it so the
     * next check starts from null.
     */
    private fun assertWallpaperSet() {
        idleUntil { ShadowToast.getTextOfLatestToast() == "Wallpaper changed Successfully" }
        assertNotNull(WallpaperShadow.set)
        WallpaperShadow.set = null
    }

    @Test
    fun savedFramesListsTheFilesSharesOneAndSetsItAsWallpaper() {
        // Before any file is saved, the gallery must show its empty message.
        val empty = Robolectric.buildActivity(SavedFramesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.binding.noFilesTxt.visibility)
        val folder = File(app.filesDir, "SavedFrames").apply { mkdirs() }
        // Two 8 by 8 JPEGs are enough. The gallery's pager must then hold two pages and hide the
        // empty message.
        for (name in listOf("1.jpg", "2.jpg"))
            File(folder, name).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val saved = Robolectric.buildActivity(SavedFramesActivity::class.java).setup().get()
        assertEquals(View.GONE, saved.binding.noFilesTxt.visibility)
        assertEquals(2, saved.binding.viewPager.adapter!!.itemCount)
        saved.binding.fabShare.performClick()
        assertShared(saved)
        saved.binding.fabSetAs.performClick()
        assertWallpaperSet()
    }
}
