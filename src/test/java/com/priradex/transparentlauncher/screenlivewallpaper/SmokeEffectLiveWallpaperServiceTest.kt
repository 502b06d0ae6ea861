package com.priradex.transparentlauncher.screenlivewallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.service.wallpaper.WallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurface
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SmokeEffectLiveWallpaperServiceTest {

    @Test
    fun drawsTheFramesInTurnOverTheCustomBackgroundsAtTheChosenSpeedWhileVisible() {
        val service = Robolectric.buildService(SmokeEffectLiveWallpaperService::class.java).create().get()
        idleUntil { supporter.framesGenerated && supporter.smokeVideoFrames.isNotEmpty() }
        // two own images, a new background every 6000 / 60 = 100 ms
        File(service.filesDir, "s_img").apply { mkdirs() }.let { dir ->
            for ((name, color) in listOf("a.png" to Color.RED, "b.png" to Color.BLUE)) File(dir, name).outputStream().use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        service.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("is_s_custom", true).putInt("speed", 60).commit()

        val engine: WallpaperService.Engine = service.onCreateEngine()
        // the system allows drawing once the engine's surface is attached
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true)
        val screen = Canvas(Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888))
        ReflectionHelpers.setField(Shadow.extract<ShadowSurface>(engine.surfaceHolder.surface), "canvas", screen)
        fun drawn() = shadowOf(screen).description.lines().map { it.substringAfter("/files/").substringBefore(" ") }

        engine.onVisibilityChanged(true)
        idleUntil { drawn().containsAll(listOf("s_img/a.png", "s_img/b.png", "smoke/frame_3.png")) }
        // each background is drawn first, then a smoke frame over it, the frames in turn
        val frames = drawn().filter { it.startsWith("smoke/") }
        assertEquals(listOf("smoke/frame_1.png", "smoke/frame_2.png", "smoke/frame_3.png"), frames.take(3))
        assertTrue(drawn().zipWithNext().all { (under, over) -> under.startsWith("s_img/") == over.startsWith("smoke/") })

        engine.onVisibilityChanged(false)
        Thread.sleep(50)
        val shown = drawn().size
        Thread.sleep(200)
        assertEquals(shown, drawn().size)
    }
}
