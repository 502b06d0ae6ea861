/*
 * Shows a live camera preview as the wallpaper. In onCreate each engine wraps its SurfaceHolder.
 * Whenever the wallpaper becomes visible, the engine opens the camera named by cameraFacing,
 * rotates it, sets its focus and starts the preview into the wrapped holder. When the wallpaper is
 * hidden it stops and releases the camera, so a camera is held only while visible. The
 * onVisibilityChanged and onDestroy callbacks share the camera field. SurfaceHolderWrapper
 * forwards holder calls to the engine's holder except for two it drops.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.servicesfold;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class MyMirrorWallpaperService extends WallpaperService {
    // The camera this wallpaper previews; MyWallpaperService shows the back one.
    protected int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    @Override
    public Engine onCreateEngine() {
        return new MyMirrorEngine();
    }

    @SuppressLint("NewApi")
    public final class MyMirrorEngine extends Engine {
        /**
         * Assigned as soon as a camera opens and cleared when it is released on hiding; null means
         * no camera is held.
         */
        public Camera camera;
        /**
         * The wrapper created in onCreate and passed to setPreviewDisplay each time the wallpaper
         * becomes visible.
         */
        public SurfaceHolder surfaceHolder;

        // Calls Camera.setDisplayOrientation(int) through reflection
        public final void setCameraDisplayOrientation(Camera targetCamera, int displayOrientation) {
            Method method;
            try {
                // getMethod finds only a public method that takes one primitive int; if the lookup
                // throws, the method returns silently and the preview keeps its default
                // orientation.
                method = targetCamera.getClass().getMethod("setDisplayOrientation", Integer.TYPE);
            } catch (Exception e) {
                return;
            }

            try {
                // An exception thrown by setDisplayOrientation itself arrives wrapped in
                // InvocationTargetException and is only printed.
                method.invoke(targetCamera, displayOrientation);
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (IllegalArgumentException e3) {
                e3.printStackTrace();
            } catch (InvocationTargetException e4) {
                e4.printStackTrace();
            }
        }

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // Created here so that onVisibilityChanged has a holder to give the camera.
            surfaceHolder = new SurfaceHolderWrapper(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // This value is the configuration orientation, portrait or landscape, not a
                // display rotation in degrees.
                int rotation = getResources().getConfiguration().orientation;
                try {
                    // Camera.open throws a RuntimeException when the camera is unavailable; the
                    // catch below prints it, and camera keeps its previous value.
                    Camera camera1 = Camera.open(cameraFacing);

                    if (camera1 != null) {
                        // The camera is stored before the remaining setup, so if a later step
                        // throws, the hide branch can still stop and release it.
                        camera = camera1;
                        // Portrait maps to 90 degrees and landscape to 0; any other value, such as
                        // undefined, skips the call and leaves the camera's default orientation.
                        switch (rotation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                setCameraDisplayOrientation(camera1, 90);
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                setCameraDisplayOrientation(camera1, 0);
                                break;
                        }

                        camera1.setPreviewDisplay(surfaceHolder);
                        Camera.Parameters params = camera1.getParameters();
                        List<String> focusModes = params.getSupportedFocusModes();
                        // Continuous video focus is preferred and auto is the fallback; when
                        // neither mode is listed, the parameters are left unchanged.
                        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            // set the focus mode
                            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                            // set Camera parameters
                            camera1.setParameters(params);
                        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            // set the focus mode
                            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            // set Camera parameters
                            camera1.setParameters(params);
                        }

                        // The preview starts only after the display and parameters are set, so its
                        // frames go to the wrapped holder.
                        camera1.startPreview();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            } else {
                try {
                    Camera camera1 = camera;
                    if (camera1 != null) {
                        camera1.stopPreview();
                        camera1.release();
                        // Clearing the field lets the next visible call open a fresh camera and
                        // keeps onDestroy from releasing this one again.
                        camera = null;
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
        }

        @Override
        public void onDestroy() {
            // Any exception here is swallowed so that super.onDestroy below still runs.
            try {
                Camera camera1 = camera;
                if (camera1 != null) {
                    camera1.stopPreview();
                    camera1.release();
                }
            } catch (Exception e) {
                // ignored
            }
            super.onDestroy();
        }

        /**
         * Left empty, so desired-size changes have no effect on the preview.
         */
        @Override
        public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
        }
    }

    // Delegates to the engine's holder, ignoring keep-screen-on and type changes
    public static final class SurfaceHolderWrapper implements SurfaceHolder {
        /**
         * The engine's holder; each forwarding method calls straight through to it.
         */
        public final SurfaceHolder surfaceHolder;

        public SurfaceHolderWrapper(SurfaceHolder holder) {
            this.surfaceHolder = holder;
        }

        @Override
        public void addCallback(Callback callback) {
            this.surfaceHolder.addCallback(callback);
        }

        @Override
        public Surface getSurface() {
            Surface surface = surfaceHolder.getSurface();
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
            return surfaceFrame;
        }

        @Override
        public boolean isCreating() {
            return surfaceHolder.isCreating();
        }

        @Override
        public Canvas lockCanvas() {
            Canvas canvas = surfaceHolder.lockCanvas();
            return canvas;
        }

        @Override
        public Canvas lockCanvas(Rect dirtyRect) {
            Canvas canvas = surfaceHolder.lockCanvas(dirtyRect);
            return canvas;
        }

        @Override
        public void removeCallback(Callback callback) {
            surfaceHolder.removeCallback(callback);
        }

        @Override
        public void setFixedSize(int width, int height) {
            surfaceHolder.setFixedSize(width, height);
        }

        @Override
        public void setFormat(int format) {
            surfaceHolder.setFormat(format);
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {

        }

        @Override
        public void setSizeFromLayout() {
            surfaceHolder.setSizeFromLayout();
        }

        @Override
        public void setType(int type) {

        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
}
