/*
 * Robolectric tests of the MyAppTransScreen application: the metadata it fetches and caches at
 * start, its one-time frame extraction, its screen-off receiver and its app-open ad cycle.
 * Supporter is a process-wide singleton, so tests that need a new one first wait for the earlier
 * extraction and then clear INSTANCE. The server is stopped, or the property cleared, in finally,
 * so one test's network setup doesn't leak into the next.
 */
package com.priradex.transparentlauncher.screenlivewallpaper

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.video.decompress.decompileVideos
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.priradex.transparentlauncher.screenlivewallpaper.model.FramesGrabber
import com.priradex.transparentlauncher.screenlivewallpaper.model.MetaData
import com.priradex.transparentlauncher.screenlivewallpaper.model.MetadataKt
import com.priradex.transparentlauncher.screenlivewallpaper.model.Supporter
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localserver.LocalMediaServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAppTransScreenTest {
    private val app = RuntimeEnvironment.getApplication() as MyAppTransScreen

    /** A new process: a fresh Supporter once the start's own extraction is through. */
    private fun freshSupporter() {
        // The wait comes first, so the extraction started by the application's own start is
        // finished before INSTANCE is cleared.
        idleUntil { supporter.framesGenerated }
        Supporter.INSTANCE = null
    }

    @Test
    fun startResetsAdFlagsAndCachesTheServersMetadataInTheFormItReadsBack() {
        freshSupporter()
        // The ad flag is set to false first, so the assertion below proves that onCreate sets it
        // back to true.
        app.getSharedPreferences("myadprefs_morelw", Context.MODE_PRIVATE).edit().putBoolean("ShowAdMoreLW", false).commit()
        val server = LocalMediaServer.start(File("stubs/media"), 0)
        try {
            // onCreate is called again by hand, now with the server up, so that start-up runs
            // against it.
            app.onCreate()
            idleUntil { supporter.metaData.liveVideos.isNotEmpty() }
        } finally {
            server.stop()
        }
        assertEquals(listOf("beach.webm", "moon.webm"), supporter.metaData.liveVideos)
        assertEquals(3, supporter.metaData.rainFrames.count)
        val prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        idleUntil { prefs.contains("metaData") }
        // Decoding the cached string must give back an equal MetaData, so the stored form
        // round-trips.
        assertEquals(supporter.metaData, MetadataKt.toMetaData(prefs.getString("metaData", "")))
        assertTrue(app.getSharedPreferences("myadprefs_morelw", Context.MODE_PRIVATE).getBoolean("ShowAdMoreLW", false))
        assertTrue(app.getSharedPreferences("myadprefs_rainframe", Context.MODE_PRIVATE).getBoolean("ShowAdRainFrame", false))
        assertTrue(app.getSharedPreferences("myadprefs_flosett", Context.MODE_PRIVATE).getBoolean("ShowAdFloSett", false))
    }

    @Test
    fun withTheServerDownTheCachedMetadataAndTheConfigDefaultsStand() {
        freshSupporter()
        // Only liveVideos is set; equality on the whole object shows that the failed fetch
        // replaced nothing.
        val cached = MetaData(liveVideos = listOf("cached.webm"))
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("metaData", MetadataKt.getAsString(cached)).commit()
        // Pointing the server setting at port 1 on localhost makes the fetches fail.
        System.setProperty(LocalMediaServer.SETTING, "http://127.0.0.1:1/")
        try {
            app.onCreate()
            idleUntil { supporter.metaData == cached }
        } finally {
            System.clearProperty(LocalMediaServer.SETTING)
        }
        // 2.51 is the in-app default of min_version_tcsa, and it holds when no config arrives.
        assertEquals(2.51, FirebaseRemoteConfig.getInstance().getDouble("min_version_tcsa"), 0.0)
    }

    @Test
    fun smokeFramesAreUnpackedOnceThoughBothStartsAskForThem() {
        freshSupporter()
        var told = 0
        supporter.framesGrabber = object : FramesGrabber {
            override fun onFramesGrabbed() { told++ }
        }
        CoroutineScope(Dispatchers.IO).launch { supporter.startDecompilingVideos(app, arrayOf("smoke")) }
        CoroutineScope(Dispatchers.IO).launch { app.decompileVideos(arrayOf("smoke")) }
        idleUntil { told == 1 }
        // After the first callback, the pause and the looper idle give a second callback time to
        // arrive, so the count check can catch it.
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(1, told)
        assertTrue(supporter.framesGenerated)
        // The frames are named frame_1.png to frame_5.png in order; the directory listing is
        // sorted because File.list returns its names in no set order.
        val names = (1..5).map { "frame_$it.png" }
        assertEquals(names, supporter.smokeVideoFrames.map { it.name })
        assertEquals(names, File(app.filesDir, "smoke").list()!!.sorted())
    }

    @Test
    fun theScreenGoingOffReachesTheSupporter() {
        // The broadcast goes to the receiver the application registered, and idling the looper
        // delivers it.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(supporter.screenOn)
    }

    @Test
    fun appOpenAdLoadsOnForegroundShowsOnTheNextAndLoadsAgainAfterDismissal() {
        // shownCount is static, so it is reset to count only this test's shows.
        AppOpenAd.shownCount = 0
        // each foreground is the process lifecycle's ON_START, with an activity started
        Robolectric.buildActivity(Activity::class.java).setup()
        app.onMoveToForeground()
        idleUntil { app.appOpenAd != null }
        assertEquals(0, AppOpenAd.shownCount)
        val loaded = app.appOpenAd

        app.onMoveToForeground()
        // shown, dismissed, and the next one loaded
        idleUntil { AppOpenAd.shownCount == 1 && app.appOpenAd != null && app.appOpenAd !== loaded }

        // a failed load leaves no ad; the next foreground tries again
        AdLoads.failNextLoad = true
        // The held ad is dropped, so the next foreground must load one, and that load is made to
        // fail.
        app.appOpenAd = null
        app.onMoveToForeground()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, app.appOpenAd)
        // The retry on the following foreground succeeds, and shownCount stays at 1 because a
        // freshly loaded ad is not shown.
        app.onMoveToForeground()
        idleUntil { app.appOpenAd != null }
        assertEquals(1, AppOpenAd.shownCount)
    }
}
