/*
 * Drives the flowers wallpaper engine through its first frames. The test sets Time to 20 in the
 * app-named prefs, creates the engine and allows drawing. It resets the static frameIndex to 0
 * with frameReady true, shows the wallpaper, and then waits for the index to reach 1, 2 and 3 in
 * turn.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.flowerswallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowersLiveWalpaperTest {

    @Test
    public void drawsItsFramesInTurnWhileVisible() throws Exception {
        FlowersLiveWalpaper service = Robolectric.buildService(FlowersLiveWalpaper.class).create().get();
        service.getSharedPreferences("SharedPrefernce" + service.getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putString("Time", "20").commit();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // the system allows drawing once the engine's surface is attached
        Field drawing = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawing.setAccessible(true);
        drawing.setBoolean(engine, true);
        // frameIndex and frameReady are static and outlive any one engine, so they are set before
        // showing.
        FlowersLiveWalpaper.frameIndex = 0;
        FlowersLiveWalpaper.frameReady = true;

        engine.onVisibilityChanged(true);
        for (int frame = 1; frame <= 3; frame++) {
            long until = SystemClock.uptimeMillis() + 5000;
            // The expected index is frame % 10, which wraps after 9; for frames 1 to 3 it equals
            // frame. Each wait allows 5 s of uptime.
            while (FlowersLiveWalpaper.frameIndex != frame % 10 && SystemClock.uptimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
                Thread.sleep(5);
            }
            assertEquals(frame, FlowersLiveWalpaper.frameIndex);
        }
        engine.onVisibilityChanged(false);
    }
}
