/*
 * Checks the four video wallpaper services. Each builds a MediaPlayer with its engine and plays
 * when a surface is created, muted and looping. Each plays again after its surface is lost and
 * recreated, and ends and drops the player when the engine is destroyed. Rain and grass read their
 * video URI from the "prefs" file. The two Any services read "any_vid" in "prefs_wall" and fall
 * back to a bundled raw clip when it is absent or blank. ShadowMediaPlayer needs every source
 * registered with addMediaInfo, so each clip is announced first through knownVideo. The player is
 * reached through the engine's public mediaPlayer field.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.servicesfold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the android.resource URI of a raw clip. It registers it as a 1000 ms clip with no
     * preparation delay under two DataSource keys: the plain string, and the context-plus-Uri
     * form. The shadow looks a source up by the key of the setDataSource overload the engine
     * calls, so registering both covers either. Returns the URI for the tests to save in
     * preferences.
     */
    private String knownVideo(int rawId) {
        String uri = "android.resource://" + context.getPackageName() + "/" + rawId;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return uri;
    }

    private static WallpaperService.Engine engineOf(Class<? extends WallpaperService> service) {
        return Robolectric.buildService(service).create().get().onCreateEngine();
    }

    private static MediaPlayer playerOf(WallpaperService.Engine engine) throws Exception {
        // Reads the field by name, so one helper serves every engine class without a cast;
        // getField throws if a class has no public field called mediaPlayer.
        return (MediaPlayer) engine.getClass().getField("mediaPlayer").get(engine);
    }

    @Test
    public void rainAndGrassPlayTheSavedVideoMutedAndLooping() throws Exception {
        String[][] cases = {{"rain_vid", RainVideoWallpaperService.class.getName()},
                {"grass_vid", GrassRainVideoWallpaperService.class.getName()}};
        for (String[] c : cases) {
            // Every case plays the same rain_video clip; only the preference key and the service
            // class change between rows.
            String uri = knownVideo(R.raw.rain_video);
            // The URI is saved before the engine is built, as the player's source is expected to
            // come from this key.
            context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString(c[0], uri).commit();
            @SuppressWarnings("unchecked")
            WallpaperService.Engine engine = engineOf((Class<? extends WallpaperService>) Class.forName(c[1]));
            MediaPlayer player = playerOf(engine);
            ShadowMediaPlayer shadow = shadowOf(player);
            // ASSERT makes the shadow fail the test on any call made in a wrong player state, such
            // as start before prepare, instead of quietly ignoring it.
            shadow.setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
            FakeSurfaceHolder holder = new FakeSurfaceHolder();

            // Playback is expected from surface creation alone; no visibility change is sent.
            engine.onSurfaceCreated(holder);
            assertEquals(Uri.parse(uri), shadow.getSourceUri());
            assertEquals(State.STARTED, shadow.getState());
            assertTrue(player.isLooping());
            // Both channels at 0 mean the engine set the volume to zero on both sides, so the
            // wallpaper is silent.
            assertEquals(0f, shadow.getLeftVolume(), 0f);
            assertEquals(0f, shadow.getRightVolume(), 0f);
        }
    }

    @Test
    public void eachVideoPlaysAgainOnANewSurfaceAndIsReleasedWithItsEngine() throws Exception {
        String uri = knownVideo(R.raw.rain_video);
        // All three raw clips are registered because the Any services may fall back to their
        // bundled clip when no saved video applies.
        knownVideo(R.raw.rain_vid_1);
        knownVideo(R.raw.grass_rain_vid);
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("rain_vid", uri).putString("grass_vid", uri).commit();
        for (Class<? extends WallpaperService> service : Arrays.asList(RainVideoWallpaperService.class,
                GrassRainVideoWallpaperService.class, AnyVideoWallpaperService.class, AnyOtherVideoWallpaperService.class)) {
            WallpaperService.Engine engine = engineOf(service);
            ShadowMediaPlayer shadow = shadowOf(playerOf(engine));
            shadow.setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
            FakeSurfaceHolder holder = new FakeSurfaceHolder();
            engine.onSurfaceCreated(holder);
            // Destroying and recreating the surface must leave the same player playing again, with
            // no call that ASSERT would reject.
            engine.onSurfaceDestroyed(holder);
            engine.onSurfaceCreated(holder);
            assertEquals(service.getName(), State.STARTED, shadow.getState());
            // END is the shadow's state after release, and the engine nulls its field as well.
            engine.onDestroy();
            assertEquals(State.END, shadow.getState());
            assertNull(playerOf(engine));
        }
    }

    @Test
    public void anyVideoPlaysTheSavedVideoElseItsOwnBundledClip() throws Exception {
        knownVideo(R.raw.rain_vid_1);
        knownVideo(R.raw.grass_rain_vid);
        // No any_vid value is saved yet, so each Any engine sets its player's source from a raw
        // resource id as soon as it is built, before any surface exists.
        MediaPlayer any = playerOf(engineOf(AnyVideoWallpaperService.class));
        MediaPlayer other = playerOf(engineOf(AnyOtherVideoWallpaperService.class));
        // Each service has its own fallback: AnyVideo uses rain_vid_1, AnyOther uses
        // grass_rain_vid.
        assertEquals(R.raw.rain_vid_1, shadowOf(any).getSourceResId());
        assertEquals(R.raw.grass_rain_vid, shadowOf(other).getSourceResId());

        String uri = knownVideo(R.raw.rain_video);
        // prefs_wall is a different file from the "prefs" used by rain and grass; engines built
        // after this save take the saved URI instead of their clip.
        context.getSharedPreferences("prefs_wall", Context.MODE_PRIVATE).edit().putString("any_vid", uri).commit();
        WallpaperService.Engine engine = engineOf(AnyOtherVideoWallpaperService.class);
        MediaPlayer saved = playerOf(engine);
        engine.onSurfaceCreated(new FakeSurfaceHolder());
        assertEquals(Uri.parse(uri), shadowOf(saved).getSourceUri());
        assertTrue(saved.isLooping());
        assertEquals(State.STARTED, shadowOf(saved).getState());

        // blank saved value: the bundled clip again
        context.getSharedPreferences("prefs_wall", Context.MODE_PRIVATE).edit().putString("any_vid", "  ").commit();
        // Two spaces count as no value, so a saved value made only of whitespace is treated as
        // missing and rain_vid_1 is used again.
        assertEquals(R.raw.rain_vid_1, shadowOf(playerOf(engineOf(AnyVideoWallpaperService.class))).getSourceResId());
    }
}
