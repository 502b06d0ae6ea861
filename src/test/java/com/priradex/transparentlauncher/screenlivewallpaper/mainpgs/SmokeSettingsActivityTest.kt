/*
 * Exercises the smoke settings screen under Robolectric. It covers importing picked images into
 * files/s_img and deleting them, choosing among bundled images, cycling the speed, applying the
 * smoke live wallpaper after a dialog, and the how-to video and ad status. open builds the screen
 * and waits for the status text, row forces the list to lay out, and pick delivers URIs through
 * the TedImagePickerActivity opened by the add button. Results are read back from the prefs file
 * and from supporter, whose Supporter instance is cleared before each test.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.SmokeEffectLiveWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.idleUntil
import com.priradex.transparentlauncher.screenlivewallpaper.model.Supporter
import com.priradex.transparentlauncher.screenlivewallpaper.model.SmokeDummiesListAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import gun0912.tedimagepicker.TedImagePickerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SmokeSettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    @Before
    fun fresh() {
        // Clearing the static instance keeps choices held by an earlier test's supporter, such as
        // dummies, out of this test.
        Supporter.INSTANCE = null
    }

    private fun open(): SmokeSettingsActivity {
        val activity = Robolectric.buildActivity(SmokeSettingsActivity::class.java,
            Intent(app, SmokeSettingsActivity::class.java)).setup().get()
        // Waiting for non-empty status text lets startup work finish before the test acts.
        idleUntil { activity.statusText?.text?.isNotEmpty() == true }
        shadowOf(activity).clearNextStartedActivities() // the notification permission request
        return activity
    }

    private fun RecyclerView.row(position: Int): View {
        // Measuring with 0, an unspecified spec, then laying out at 1080 by 1920 makes the
        // RecyclerView bind rows without a window pass, so their view holders can be found.
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pick(activity: SmokeSettingsActivity, vararg uris: Uri) {
        // The add button must start the picker. Its intent builds a TedImagePickerActivity that is
        // given every URI in order.
        activity.findViewById<View>(R.id.add_new_images).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        Robolectric.buildActivity(TedImagePickerActivity::class.java, intent).setup().get().pick(uris.toList())
    }

    @Test
    fun pickedImagesAreCopiedListedAndDeletedAndAFailedImportCleansUp() {
        val activity = open()
        // A URI to a file that does not exist makes the import fail. Its dialog closes,
        // is_s_custom stays false, and the list falls back to the bundled-images adapter.
        pick(activity, Uri.fromFile(File(app.cacheDir, "missing.png")))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertFalse(prefs.getBoolean("is_s_custom", true))
        assertTrue(activity.binding.customImagesRView.adapter is SmokeDummiesListAdapter)

        val image = File(app.cacheDir, "picked.png")
        // Copies the picked.png test resource into the cache so that it can be reached by file
        // URI.
        image.writeBytes(javaClass.getResourceAsStream("/picked.png")!!.readBytes())
        pick(activity, Uri.fromFile(image))
        val dir = File(app.filesDir, "s_img")
        // Both conditions are awaited, the flag set and the progress hidden, so the copy is
        // finished before the directory is listed.
        idleUntil { prefs.getBoolean("is_s_custom", false) && activity.binding.progressLayout.visibility == View.GONE }
        // single fails unless exactly one file was written, and that file's name must end in
        // _img.webp.
        val saved = dir.listFiles()!!.single()
        assertTrue(saved.name.endsWith("_img.webp"))

        // Deleting the only custom image removes its file, clears is_s_custom and brings back the
        // bundled adapter.
        activity.binding.customImagesRView.row(0).findViewById<View>(R.id.del_image).performClick()
        assertFalse(saved.exists())
        assertFalse(prefs.getBoolean("is_s_custom", true))
        assertTrue(activity.binding.customImagesRView.adapter is SmokeDummiesListAdapter)

        // an import that fails after its first image still lists and uses that image
        pick(activity, Uri.fromFile(image), Uri.fromFile(File(app.cacheDir, "missing.png")))
        // The good first image is kept although the second URI fails, so the flag is true and the
        // list shows one row.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertTrue(prefs.getBoolean("is_s_custom", false))
        assertEquals(1, activity.binding.customImagesRView.adapter!!.itemCount)
    }

    @Test
    fun bundledImagesAreCheckedAndTheLastOneStays() {
        val list = open().binding.customImagesRView
        // box(p) finds row p's del_image view, which for bundled images is a CheckBox.
        val box = { p: Int -> list.row(p).findViewById<View>(R.id.del_image) }
        box(1).performClick()
        assertEquals(listOf(R.drawable.img_1, R.drawable.img_2), supporter.dummies)
        box(0).performClick()
        // Unchecking the last remaining image is refused: dummies keeps img_2, a toast explains
        // why, and the box stays checked.
        box(1).performClick()
        assertEquals(listOf(R.drawable.img_2), supporter.dummies)
        assertEquals("At least one Image is to be selected", ShadowToast.getTextOfLatestToast())
        assertTrue((box(1) as android.widget.CheckBox).isChecked)
    }

    @Test
    fun speedCyclesAndIsStored() {
        val activity = open()
        val label = activity.findViewById<TextView>(R.id.change_speed_tv)
        // Each tap moves the speed on, wrapping from 3 back to 1, and the label and the stored
        // speed must agree after every tap.
        for (expected in listOf(2, 3, 1)) {
            activity.findViewById<View>(R.id.change_speed_layout).performClick()
            assertEquals("${expected}x", label.text)
            assertEquals(expected, prefs.getInt("speed", 0))
        }
    }

    @Test
    fun applyShowsTheRewardedAdThenOpensTheSmokeWallpaper() {
        val activity = open()
        // Apply opens an AlertDialog, and its positive button goes on to the ad and then the
        // wallpaper picker.
        activity.findViewById<View>(R.id.apply_now).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the first non-null intent is kept in
        // next rather than lost on the following poll.
        idleUntil { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next!!.action)
        assertEquals(ComponentName(activity, SmokeEffectLiveWallpaperService::class.java),
            next!!.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    @Test
    fun howToVideoPlaysAndClosesAndTheNativeAdRefreshes() {
        val activity = open()
        // Info opens a dialog whose VideoView must point at the bundled pv video by its resource
        // URI.
        activity.findViewById<View>(R.id.info).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val video = dialog.findViewById<VideoView>(R.id.videoView)
        assertEquals("android.resource://${app.packageName}/${R.raw.pv}", shadowOf(video).videoURIString)
        dialog.findViewById<View>(R.id.play).performClick()
        assertTrue(video.isPlaying)
        dialog.findViewById<View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)

        // The status must report an ad without a video asset. Refreshing disables the button and
        // empties the text until the reload ends, when both come back.
        assertEquals("Video status: Ad does not contain a video asset.", activity.statusText!!.text)
        activity.refreshButton.performClick()
        assertFalse(activity.refreshButton.isEnabled)
        assertEquals("", activity.statusText!!.text)
        idleUntil { activity.refreshButton.isEnabled }
        assertEquals("Video status: Ad does not contain a video asset.", activity.statusText!!.text)
    }
}
