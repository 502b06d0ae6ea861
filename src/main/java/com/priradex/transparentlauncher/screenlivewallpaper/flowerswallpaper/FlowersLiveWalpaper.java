/*
 * Live wallpaper that plays a looping ten-frame bitmap animation stretched over the whole surface.
 * While visible, the engine redraws about every 10 ms through a Handler, and each draw that finds
 * frameReady set clears it and starts a FrameTimerTask. That task sleeps for the "Time" preference
 * in milliseconds, then on the main thread advances frameIndex modulo 10 and sets frameReady
 * again. The frame rate therefore follows that delay, not the redraw rate. frameIndex and
 * frameReady are static and shared by every engine of the service.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.flowerswallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

public class FlowersLiveWalpaper extends WallpaperService {


    /**
     * Its length of 10 matches the wrap-around in onProgressUpdate, which keeps frameIndex inside
     * the array when drawFrame reads it.
     */
    private Bitmap[] frames = new Bitmap[10];
    public static int frameIndex = 0;
    private int[] frameResIds = new int[]{R.drawable.r1, R.drawable.r2, R.drawable.r3, R.drawable.r4, R.drawable.r5, R.drawable.r6, R.drawable.r7, R.drawable.r8, R.drawable.r9, R.drawable.r10, R.drawable.r11, R.drawable.r12, R.drawable.r13, R.drawable.r14, R.drawable.r15};
    private FrameTimerTask frameTask;
    /**
     * Starts true so the first drawFrame launches the timer, and stays false while a
     * FrameTimerTask is waiting.
     */
    public static boolean frameReady = true;
    /**
     * Shared with drawFrame's finally block, which posts the canvas only when lockCanvas returned
     * one.
     */
    private Canvas canvas = null;
    private Paint paint = new Paint();

    @Override
    public void onCreate() {
        super.onCreate();


    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    class FrameTimerTask extends AsyncTask {

        // Waits the configured delay, then advances to the next frame
        @Override
        protected Object doInBackground(Object[] params) {
            if (!frameReady) {
                try {

                    // The delay is read on each cycle, so a changed value takes effect from the
                    // next frame; it is stored as a string and defaults to "1000", one second per
                    // frame.
                    SharedPreferences mPrefs = getSharedPreferences("SharedPrefernce" + getResources().getString(R.string.app_name), MODE_PRIVATE);
                    Thread.sleep(Long.parseLong(mPrefs.getString("Time", "1000")));

                    // publishProgress hands control to onProgressUpdate on the main thread; if
                    // cancel(true) interrupts the sleep, this is skipped and the frame does not
                    // advance.
                    publishProgress();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }

            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);

            // Example: at frameIndex 9 the increment gives 10, which wraps to 0, so the frames
            // cycle through 0 to 9.
            frameIndex++;
            if (frameIndex == 10) {
                frameIndex = 0;
            }
            // Setting the flag last lets the next drawFrame, within about 10 ms, show the new
            // frame and start the next wait.
            frameReady = true;
        }

    }

    private class WallpaperEngine extends Engine {
        /**
         * Created in the engine's constructor, so drawRunnable runs on the Looper of the thread
         * that builds the engine.
         */
        private final Handler handler = new Handler();
        private final Runnable drawRunnable =
                () -> {

                    // An exception thrown by a draw is logged and dropped, but drawFrame then
                    // skips its rescheduling step, so the loop restarts only on the next
                    // visibility or offset change.
                    try {
                        drawFrame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                };
        private boolean visible = true;
        private final SensorEventListener sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        private SensorManager sensorManager = null;
        private int canvasWidth;
        private int canvasHeight;
        private Rect drawRect;

        public WallpaperEngine() {
            super();
            paint.setColor(Color.WHITE);

            // Each engine decodes into the service-wide frames array, so a second engine replaces
            // the bitmaps with newly decoded copies.
            for (int i = 0; i < 10; i++) {
                frames[i] = BitmapFactory.decodeResource(getResources(), frameResIds[i]);
                if (frames[i] != null) {
                    Log.d("Bitmap", "MyWallpaperEngine: ");
                }
            }


        }

        public void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    paint.setColor(Color.WHITE);
                    canvasHeight = canvas.getHeight();
                    canvasWidth = canvas.getWidth();
                    drawRect = new Rect(0, 0, canvasWidth, canvasHeight);
                    // A null source rect draws the whole bitmap scaled into the full canvas, so
                    // frames of any size fill the screen and are stretched if the aspect ratios
                    // differ.
                    canvas.drawBitmap(frames[frameIndex], null, drawRect, null);
                    if (frameReady) {
                        frameReady = false;
                        // frameReady is only true after a task has published, so an older task has
                        // normally finished; if it is still sleeping, cancel(true) interrupts it.
                        if (frameTask != null && !frameTask.isCancelled()) {
                            frameTask.cancel(true);
                            frameTask = null;
                        }
                        frameTask = new FrameTimerTask();
                        frameTask.execute();

                    }
                }

            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);

                }


            }

            // Removing pending posts first keeps a single draw queued even when drawFrame also
            // runs directly from onOffsetsChanged.
            handler.removeCallbacks(drawRunnable);
            if (visible) {
                // A 10 ms delay allows up to about 100 redraws a second, all of the same frame
                // until the timer task advances it.
                handler.postDelayed(drawRunnable, 10);

            }

        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // sensorManager is assigned in the engine's onCreate, which the system calls before
            // onDestroy.
            sensorManager.unregisterListener(sensorListener);

        }

        @Override
        public void onOffsetsChanged(
                float xOffset,
                float yOffset,
                float xOffsetStep,
                float yOffsetStep,
                int xPixelOffset,
                int yPixelOffset) {
            // Redraws at once when the launcher scrolls between pages; the offsets are ignored and
            // the image always fills the canvas.
            drawFrame();

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible stops drawFrame from rescheduling if a draw that is already queued
            // still runs.
            this.visible = false;
            handler.removeCallbacks(drawRunnable);

        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            event.getAction();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // The orientation listener is registered only while the wallpaper is visible and
                // removed when it is hidden.
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                sensorManager.
                        registerListener(sensorListener, sensor, SensorManager.
                                SENSOR_DELAY_NORMAL);
                // Posting restarts the draw loop, and the else branch stops it while hidden.
                handler.post(drawRunnable);
            } else {
                sensorManager.unregisterListener(sensorListener);
                handler.removeCallbacks(drawRunnable);
            }
        }


    }


}
