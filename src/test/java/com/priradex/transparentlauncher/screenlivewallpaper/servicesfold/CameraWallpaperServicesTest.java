/*
 * Checks that the two camera wallpaper services open the expected camera when their engine becomes
 * visible, preview it rotated by 90 degrees onto a wrapped surface holder, and let it go when
 * hidden. Both cases share one helper. It builds the service through Robolectric, creates the
 * engine with a fake holder and then toggles visibility. Because of its cast, both services must
 * hand back a MyMirrorEngine.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.servicesfold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class CameraWallpaperServicesTest {

    /** Shows the engine, checks the camera preview, hides it and checks the camera is let go. */
    private static void previewsWhileVisible(Class<? extends WallpaperService> service, int cameraId) {
        MyMirrorWallpaperService.MyMirrorEngine engine =
                (MyMirrorWallpaperService.MyMirrorEngine) Robolectric.buildService(service).create().get().onCreateEngine();
        FakeSurfaceHolder holder = new FakeSurfaceHolder();
        engine.onCreate(holder);

        engine.onVisibilityChanged(true);
        Camera camera = engine.camera;
        ShadowCamera shadow = shadowOf(camera);
        // getLastOpenedCameraId is static in ShadowCamera, so it reports the last open made by any
        // code in the test run, which here is the engine's open on becoming visible.
        assertEquals(cameraId, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadow.isPreviewing());
        assertEquals(90, shadow.getDisplayOrientation());
        assertTrue(shadow.getPreviewDisplay() instanceof MyMirrorWallpaperService.SurfaceHolderWrapper);

        engine.onVisibilityChanged(false);
        assertTrue(shadow.isReleased());
        // The engine also drops its camera field, so showing it again has to open a camera afresh.
        assertNull(engine.camera);
    }

    @Test
    public void mirrorPreviewsTheFrontCamera() {
        previewsWhileVisible(MyMirrorWallpaperService.class, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Test
    public void transparentScreenPreviewsTheBackCamera() {
        previewsWhileVisible(MyWallpaperService.class, Camera.CameraInfo.CAMERA_FACING_BACK);
    }
}
