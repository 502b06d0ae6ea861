/*
 * Tests the two video gallery screens, MoreLiveWallsActivity and MoreRainLiveWallsActivity, which
 * take their video names from supporter.metaData. fresh clears the shared Supporter and
 * FileProvider's cache before each test so that files folders do not carry over. page scrolls the
 * pager to a position and lays out its inner RecyclerView at 1080 by 1920, so that the view holder
 * for that position exists. The tests cover lists that arrive after opening, downloads from a
 * local server into live_walls, setting a video as the wallpaper through two services, the swipe
 * hint toast, and the interstitial shown on Back.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenAd
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.idleUntil
import com.priradex.transparentlauncher.screenlivewallpaper.model.FixedSizeVideoView
import com.priradex.transparentlauncher.screenlivewallpaper.model.MetaData
import com.priradex.transparentlauncher.screenlivewallpaper.model.Supporter
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyOtherVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyVideoWallpaperService
import java.io.File
import localserver.LocalMediaServer
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoreLiveWallsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The media folder is relative to the working folder; it is both the server's content and the
     * source of the expected bytes.
     */
    private val media = File("stubs/media")

    @Before
    fun fresh() {
        Supporter.INSTANCE = null
        // FileProvider keeps the first test's files folder; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    private fun page(activity: MoreLiveWallsActivity, position: Int): View {
        activity.binding.pager.setCurrentItem(position, false)
        val list = activity.binding.pager.getChildAt(0) as RecyclerView
        // measure(0, 0) and a fixed layout make the RecyclerView bind the current page; without
        // them findViewHolderForAdapterPosition can return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun thePagerListsTheMetadataVideosAlsoWhenTheyArriveLater() {
        val live = open(MoreLiveWallsActivity::class.java)
        // With no metadata yet, the adapter starts empty.
        assertEquals(0, live.liveVideosAdapter.itemCount)
        supporter.metaData = MetaData(liveVideos = listOf("beach.webm", "moon.webm"), rainVideos = listOf("rain.webm"))
        // Metadata assigned after opening reaches the open screen, which lists the two live videos
        // and not the rain one.
        idleUntil { live.liveVideosAdapter.itemCount == 2 }
        val thumbnail = page(live, 0).findViewById<ImageView>(R.id.thumbnail)
        idleUntil { thumbnail.drawable != null }
        assertEquals(listOf("rain.webm"), open(MoreRainLiveWallsActivity::class.java).rainVideosAdapter.items)
    }

    @Test
    fun pagesDownloadPreviewAndSetTheirVideo() {
        val dir = File(app.filesDir, "live_walls").apply { mkdirs() }
        // beach.webm is written ahead with the length of the served file but only zero bytes; it
        // stays all zeros below, so a full-length file is used as it is rather than fetched again.
        val whole = File(dir, "beach.webm").apply { writeBytes(ByteArray(File(media, "live_vids/beach.webm").length().toInt())) }
        val server = LocalMediaServer.start(media, 0)
        supporter.metaData = MetaData(liveVideos = listOf("beach.webm", "moon.webm"))
        val activity = open(MoreLiveWallsActivity::class.java)
        val moon = page(activity, 1).findViewById<FixedSizeVideoView>(R.id.videoView)
        idleUntil { moon.visibility == View.VISIBLE }
        // moon.webm had no local copy, so it was fetched and must match the served bytes.
        assertArrayEquals(File(media, "live_vids/moon.webm").readBytes(), File(dir, "moon.webm").readBytes())
        assertTrue(shadowOf(moon).videoURIString.endsWith("live_walls/moon.webm"))
        val beach = page(activity, 0)
        idleUntil { beach.findViewById<View>(R.id.videoView).visibility == View.VISIBLE }
        assertTrue(whole.readBytes().all { it == 0.toByte() })
        server.stop()

        val prefs = app.getSharedPreferences("prefs_wall", Context.MODE_PRIVATE)
        // Two clicks on the same button name AnyVideoWallpaperService first and
        // AnyOtherVideoWallpaperService second, so the screen alternates between the two services.
        for (service in listOf(AnyVideoWallpaperService::class.java, AnyOtherVideoWallpaperService::class.java)) {
            beach.findViewById<View>(R.id.fab_set_as).performClick()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.action)
            assertEquals(ComponentName(app, service), next.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
            assertTrue(prefs.getString("any_vid", "")!!.endsWith("live_walls/beach.webm"))
        }

        // offline, a new list: the downloaded moon stays, and a page bound anew shows no earlier
        // preview while its own video is not there
        val logged = ShadowLog.getLogsForTag("MoreLiveAdapter").size
        supporter.metaData = MetaData(liveVideos = listOf("ocean.webm", "moon.webm"))
        // The server is stopped now: ocean.webm has no file, and moon.webm keeps its downloaded
        // copy.
        idleUntil { activity.liveVideosAdapter.items[0] == "ocean.webm" }
        val ocean = page(activity, 0).findViewById<View>(R.id.videoView)
        page(activity, 1)
        // until both pages log their failed check
        idleUntil { ShadowLog.getLogsForTag("MoreLiveAdapter").drop(logged).count { !it.msg.startsWith("bind: None") && !it.msg.startsWith("bind: download") } >= 2 }
        // The ocean page's video view stays GONE rather than showing the preview bound earlier at
        // that position.
        assertEquals(View.GONE, ocean.visibility)
        assertArrayEquals(File(media, "live_vids/moon.webm").readBytes(), File(dir, "moon.webm").readBytes())
    }

    @Test
    fun theSwipeHintIsShownAndRemembered() {
        open(MoreLiveWallsActivity::class.java)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Swipe Left/Right for more wallpapers" }
        // The live screen stores the key swipe rain right and the rain screen stores swipe right,
        // so each hint is remembered under its own key.
        assertTrue(app.getSharedPreferences("tuto_showcase", Context.MODE_PRIVATE).contains("swipe rain right"))
        open(MoreRainLiveWallsActivity::class.java)
        idleUntil { app.getSharedPreferences("tuto_showcase", Context.MODE_PRIVATE).contains("swipe right") }
    }

    @Test
    fun backShowsTheInterstitialWhenOnlineAndFinishesWithoutOneOrOffline() {
        val activity = open(MoreLiveWallsActivity::class.java)
        // The wait ends once bannerAd is set; the AdView in bannerLayout must then carry the
        // screen's banner unit id.
        idleUntil { activity.bannerAd != null }
        assertEquals(activity.bannerAdUnitId, (activity.bannerLayout!!.getChildAt(0) as AdView).adUnitId)
        // shownCount is read before Back, so the check counts only this screen's interstitial.
        val shown = FullScreenAd.shownCount
        activity.onBackPressed()
        // Back does not finish at once; the screen finishes after the ad is shown and closed.
        assertFalse(activity.isFinishing)
        idleUntil { activity.isFinishing }
        assertEquals(shown + 1, FullScreenAd.shownCount)
        // Back clears ShowAdMoreLW, so each later case sets it back to true first.
        assertFalse(app.getSharedPreferences("myadprefs_morelw", Context.MODE_PRIVATE).getBoolean("ShowAdMoreLW", true))

        // when no ad loads, the loading dialog closes and the screen finishes
        app.getSharedPreferences("myadprefs_morelw", Context.MODE_PRIVATE).edit().putBoolean("ShowAdMoreLW", true).apply()
        val failed = open(MoreLiveWallsActivity::class.java)
        idleUntil { failed.bannerAd != null }
        // Set only after the banner is in place, which leaves the load started by Back as the next
        // one.
        AdLoads.failNextLoad = true
        failed.onBackPressed()
        idleUntil { failed.isFinishing }
        // loadingDialog was created by Back and must be dismissed once the screen finishes.
        assertFalse(failed.loadingDialog!!.isShowing)

        app.getSharedPreferences("myadprefs_morelw", Context.MODE_PRIVATE).edit().putBoolean("ShowAdMoreLW", true).apply()
        // With no active network, Back finishes at once and shownCount stays at shown + 1 from the
        // first case.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = open(MoreLiveWallsActivity::class.java)
        offline.onBackPressed()
        assertTrue(offline.isFinishing)
        assertEquals(shown + 1, FullScreenAd.shownCount)
    }
}
