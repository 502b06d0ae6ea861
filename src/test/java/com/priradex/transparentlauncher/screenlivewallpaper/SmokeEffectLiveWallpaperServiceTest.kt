/*
 * Runs the smoke live wallpaper's engine under Robolectric and reads back what it drew. engineOver
 * creates the service and waits for the shared supporter to finish unpacking smoke frames. It then
 * writes red 8 by 8 PNGs into s_img, turns on the custom background and sets the speed in prefs,
 * and points the engine's surface at a 20 by 40 canvas. drawn turns that canvas's shadow
 * description into one path per drawn bitmap, relative to the files folder, so the tests can check
 * the order of draws. The tests cover hiding the wallpaper, images deleted mid-run, an image that
 * fails to decode, and frames unpacked while hidden.
 */
package com.priradex.transparentlauncher.screenlivewallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.service.wallpaper.WallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.model.Supporter
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowSurface
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SmokeEffectLiveWallpaperServiceTest {
    /**
     * The s_img folder under the app's files folder; engineOver creates it.
     */
    private val ownImages = File(RuntimeEnvironment.getApplication().filesDir, "s_img")
    private val screen = Canvas(Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888))
    /**
     * Each description line is cut to the part after /files/ up to the next space, so a line
     * naming .../files/s_img/a.png followed by more text becomes s_img/a.png.
     */
    private fun drawn() = shadowOf(screen).description.lines().map { it.substringAfter("/files/").substringBefore(" ") }

    /** An engine of a new smoke wallpaper that draws onto [screen] over the own [images], a new one every 6000 / speed ms. */
    private fun engineOver(vararg images: String, speed: Int = 60): WallpaperService.Engine {
        val service = Robolectric.buildService(SmokeEffectLiveWallpaperService::class.java).create().get()
        // Waiting here means every test starts with smoke frames already available.
        idleUntil { supporter.framesGenerated && supporter.smokeVideoFrames.isNotEmpty() }
        ownImages.mkdirs()
        for (name in images) File(ownImages, name).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // commit writes synchronously, so the engine created next reads is_s_custom and the speed.
        // With 6000 / speed, a speed of 60 gives a new image every 100 ms, 20 gives one every 300
        // ms and 600 gives one every 10 ms.
        service.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("is_s_custom", true).putInt("speed", speed).commit()
        val engine: WallpaperService.Engine = service.onCreateEngine()
        // the system allows drawing once the engine's surface is attached
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true)
        // Setting the shadow surface's canvas field sends the engine's draws to screen, which
        // drawn reads.
        ReflectionHelpers.setField(Shadow.extract<ShadowSurface>(engine.surfaceHolder.surface), "canvas", screen)
        return engine
    }

    @Test
    fun drawsTheFramesInTurnOverTheCustomBackgroundsAtTheChosenSpeedWhileVisible() {
        val engine = engineOver("a.png", "b.png")
        engine.onVisibilityChanged(true)
        // frame_3 appearing means at least three smoke frames were drawn along with both
        // backgrounds.
        idleUntil { drawn().containsAll(listOf("s_img/a.png", "s_img/b.png", "smoke/frame_3.png")) }
        // each background is drawn first, then a smoke frame over it, the frames in turn
        val frames = drawn().filter { it.startsWith("smoke/") }
        assertEquals(listOf("smoke/frame_1.png", "smoke/frame_2.png", "smoke/frame_3.png"), frames.take(3))
        // zipWithNext pairs each entry with the next one: a background must be followed by a smoke
        // frame, and a smoke frame by something that is not a smoke frame.
        assertTrue(drawn().zipWithNext().all { (under, over) -> under.startsWith("s_img/") == over.startsWith("smoke/") })

        engine.onVisibilityChanged(false)
        // After hiding, the 50 ms sleep lets a draw already under way finish; the count taken then
        // must not grow over the next 200 ms.
        Thread.sleep(50)
        val shown = drawn().size
        Thread.sleep(200)
        assertEquals(shown, drawn().size)
    }

    @Test
    fun ownImagesRemovedWhileShownLeaveTheRestInTurn() {
        // A speed of 20 gives 300 ms per image, which leaves time to delete files between draws.
        val engine = engineOver("a.png", "b.png", "c.png", speed = 20)
        // The test works from indices into this array rather than from names, because listFiles
        // gives no defined order.
        val listed = ownImages.listFiles()!!
        engine.onVisibilityChanged(true)
        // the second is shown, then it and the third are removed: the first comes next
        idleUntil { "s_img/${listed[1].name}" in drawn() }
        listed[1].delete()
        listed[2].delete()
        val shown = drawn().size
        // Only draws made after the deletion count, so the first image must appear again among
        // them.
        idleUntil { "s_img/${listed[0].name}" in drawn().drop(shown) }
        engine.onVisibilityChanged(false)
    }

    @Test
    fun anImageThatFailsToDecodeLeavesTheSurfaceUnlocked() {
        // a picture that does not decode gives null, as on a device
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // A speed of 600 gives 10 ms per image, so the file that fails to decode is tried many
        // times during the wait.
        val engine = engineOver("a.png", "b.png", speed = 600)
        // a whole picture, then one cut short
        val (whole, cut) = ownImages.listFiles()!!
        // The whole picture is a copy of a real smoke frame; the other file is emptied so that it
        // cannot decode.
        whole.writeBytes(supporter.smokeVideoFrames[0].readBytes())
        cut.writeBytes(ByteArray(0))
        engine.onVisibilityChanged(true)
        idleUntil { "s_img/${whole.name}" in drawn() }
        Thread.sleep(300)
        // After many rounds that include the null-bitmap case, the surface holder's lock must be
        // free, meaning every locked canvas was released.
        assertFalse(ReflectionHelpers.getField<ReentrantLock>(engine.surfaceHolder, "mSurfaceLock").isLocked)
        engine.onVisibilityChanged(false)
    }

    @Test
    fun framesUnpackedWhileHiddenAreDrawnOnceShown() {
        val engine = engineOver("a.png")
        // a new start: the frames are not unpacked yet when the wallpaper is shown and hidden
        Supporter.INSTANCE = null
        engine.onVisibilityChanged(true)
        engine.onVisibilityChanged(false)
        // The unpacking runs off the main thread while the wallpaper is hidden.
        CoroutineScope(Dispatchers.IO).launch { supporter.startDecompilingVideos(RuntimeEnvironment.getApplication(), arrayOf("smoke")) }
        idleUntil { supporter.framesGenerated }
        Thread.sleep(100)
        // No background may be drawn while hidden, even after the frames are ready.
        assertTrue(drawn().none { it.startsWith("s_img/") })
        // Showing the wallpaper again must start drawing now that the frames are ready.
        engine.onVisibilityChanged(true)
        idleUntil { "s_img/a.png" in drawn() }
        engine.onVisibilityChanged(false)
    }
}
