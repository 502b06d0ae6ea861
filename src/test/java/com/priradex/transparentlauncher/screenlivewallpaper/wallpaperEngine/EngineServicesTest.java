/*
 * Drives the video and carousel engines of the wallpaper engine screens under Robolectric with
 * native graphics, so bitmaps hold real pixels. The video case saves a URI under engine_video in
 * the wallpaper_engine preferences. It expects the engine to loop that URI on the surface and to
 * end the player when the surface goes. The carousel case draws into a 9×16 bitmap and reads its
 * centre pixel as each hourly image shows. It then applies a picked photo through
 * CarouselWallpaperActivity and expects the engine to draw it once shown again, so the engine
 * picks up what the activity saved.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.AnyOtherVideoWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.WallpaperCarouselService;
import engine.CarouselEngine;
import engine.VideoEngine;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void videoEngineLoopsTheChosenVideoOnTheSurface() {
        // Uses the other class's helper, which registers only the context-plus-Uri DataSource key.
        String uri = WallpaperEngineScreensTest.knownVideo(context, R.raw.video_wall_4);
        context.getSharedPreferences("wallpaper_engine", 0).edit().putString("engine_video", uri).commit();
        VideoEngine engine = (VideoEngine) Robolectric.buildService(AnyOtherVideoWallpaperService.class).create().get().onCreateEngine();
        FakeSurfaceHolder holder = new FakeSurfaceHolder();
        engine.onSurfaceCreated(holder);
        // Runs whatever the engine posted to the main looper on surface creation before the engine
        // is made visible.
        shadowOf(Looper.getMainLooper()).idle();
        engine.onVisibilityChanged(true);
        ShadowMediaPlayer player = shadowOf(engine.mediaPlayer);
        assertEquals(Uri.parse(uri), player.getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(engine.mediaPlayer.isLooping());
        // This engine's player ends with the surface. The servicesfold engines instead keep
        // playing across a recreated surface and end only on onDestroy.
        engine.onSurfaceDestroyed(holder);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void carouselEngineDrawsTheDefaultImagesInTurnEachHourAndAnOwnPhotoOnceApplied() throws Exception {
        // With random off, the images come in their fixed order, so the colours can be checked one
        // after another.
        context.getSharedPreferences("wallpaper_engine", 0).edit().putBoolean("random", false).commit();
        Bitmap screen = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888);
        // Every lockCanvas returns a canvas over the same bitmap, so whatever the engine draws
        // lands in screen, where getPixel can read it.
        FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(screen);
            }
        };
        CarouselEngine engine = (CarouselEngine) Robolectric.buildService(WallpaperCarouselService.class).create().get().onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        // engine_default_1..3 in order, one an hour
        for (int colour : new int[] {0xFF2E86AB, 0xFFC0392B, 0xFF27AE60}) {
            // (4, 8) is the middle of the 9×16 bitmap, away from edges that a scaled or cropped
            // image might not cover.
            assertEquals(colour, screen.getPixel(4, 8));
            // Advancing the main looper clock by an hour runs the engine's scheduled change, so
            // the next default image is drawn before the following check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        }

        // an own photo, picked and applied while the carousel runs, shows when it is seen again
        CarouselWallpaperActivity activity = Robolectric.buildActivity(CarouselWallpaperActivity.class).setup().get();
        activity.getBinding().changeBtn.performClick();
        activity.getBinding().addPhotosBtn.performClick();
        WallpaperEngineScreensTest.pickImage(context, shadowOf(activity), MediaStore.ACTION_PICK_IMAGES);
        activity.getBinding().applyBtn.performClick();
        // Hiding and showing the engine again makes it draw the newly applied photo, even though
        // the carousel was already running when the photo was saved.
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertEquals(WallpaperEngineScreensTest.PICKED, screen.getPixel(4, 8));
    }
}
