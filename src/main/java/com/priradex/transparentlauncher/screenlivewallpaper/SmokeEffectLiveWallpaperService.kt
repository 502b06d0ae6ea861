/*
 * Draws a live wallpaper that blends a list of smoke frame images over a changing background
 * picture. Each engine runs one IO coroutine loop that walks supporter.smokeVideoFrames forward
 * and then back. For each frame it decodes the frame file and draws it with SCREEN blending over
 * the current background. The background changes on a timer to the next custom image or built-in
 * resource. Drawing waits until frames are ready, registering a grabber callback otherwise, and
 * visibility, surface and destroy events cancel the loop and rewind its counters.
 */
package com.priradex.transparentlauncher.screenlivewallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.media.ThumbnailUtils
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.priradex.transparentlauncher.screenlivewallpaper.model.FramesGrabber
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class SmokeEffectLiveWallpaperService: WallpaperService() {
    override fun onCreateEngine(): Engine = MyWallpaperEngine()
    private inner class MyWallpaperEngine : Engine() {
        // Each engine keeps its own place, so a preview and the set wallpaper move only their own
        // frames.
        private var frameIndex = 0
        // Index of the next background picture, wrapped by the number of pictures in use.
        private var bgCount = 0
        private var framePosition = 0
        private var drawJob: Job? = null
        // Direction flag for the ping-pong walk over the frames.
        private var reversing = false
        // Starts or restarts the draw loop if enough frames exist, otherwise asks to be called
        // back once frames are grabbed.
        fun drawFrames() {
            // Drawing starts once generation has finished or more than 100 frames exist. Otherwise
            // the grabber callback calls drawFrames again later.
            if (supporter.framesGenerated || supporter.smokeVideoFrames.size > 100) {
                    // One loop per engine: a later call replaces the running one.
                    drawJob?.cancel()
                    drawJob = CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val frames = supporter.smokeVideoFrames
                            // The frame count is read once per loop. For 5 frames, positions run
                            // 0,1,2,3,4, then 5 equals last and jumps to 3, then 3,2,1,0
                            // backwards, and at 0 the walk turns forward again; the end frames are
                            // drawn once per turn.
                            val last = frames.size
                            while (framePosition <= last) {
                                if (framePosition == last) {
                                    framePosition -= 2
                                    reversing = true
                                }
                                if (reversing && framePosition == 0)
                                    reversing = false
                                val frame = frames[framePosition]
                                // lockCanvas can return null, for example while the surface is not
                                // ready.
                                val canvas = surfaceHolder.lockCanvas()
                                // Without a canvas this frame is skipped, but the animation keeps advancing
                                if (canvas != null) {
                                    try {
                                        val height = canvas.height
                                        val width = canvas.width
                                        val dst = android.graphics.Rect(0, 0, width, height)
                                        // frameIndex wraps to 0 once it reaches the frame count.
                                        if (frameIndex >= frames.size) frameIndex = 0
                                        getSharedPreferences("prefs", Context.MODE_PRIVATE).run {
                                            val customImages = getBoolean("is_s_custom", false)
                                            var count = supporter.dummies.size
                                            // Custom pictures are read from the s_img folder under
                                            // filesDir; they are used only when is_s_custom is
                                            // true and the folder holds files.
                                            val files = File(filesDir, "s_img").listFiles()
                                            val current = System.currentTimeMillis()
                                            val speed = getInt("speed", 1)
                                            // The background changes every 6000 / speed ms: 6000
                                            // at speed 1, 3000 at speed 2. A stored speed of 0
                                            // makes the division throw, and the outer catch then
                                            // ends the loop.
                                            if (lastFrameTime == 0L || (current - lastFrameTime) > (6000 / speed)) {
                                                if (customImages && files?.isNotEmpty() == true) {
                                                    count = files.size
                                                    currentBitmap = BitmapFactory.decodeFile(files[bgCount % count].absolutePath)
                                                } else {
                                                    val id = supporter.dummies[bgCount % count]
                                                    currentBitmap = BitmapFactory.decodeResource(resources, id)
                                                }
                                                lastFrameTime = current
                                                bgCount++
                                                if (bgCount >= count) bgCount = 0
                                            }
                                        }
                                        // Scales and crops the background to the canvas size;
                                        // after the first pass it already has that size.
                                        currentBitmap = ThumbnailUtils.extractThumbnail(currentBitmap, width, height)
                                        canvas.drawBitmap(currentBitmap!!, null, dst, null)
                                        // SCREEN blending only lightens, so dark areas of a smoke
                                        // frame leave the background visible.
                                        val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN) }
                                        // Each frame is decoded from its file on every pass; a
                                        // failed decode throws, and the outer catch ends the loop.
                                        val smoke = BitmapFactory.decodeFile(frame.path)!!
                                        canvas.drawBitmap(smoke, null, dst, paint)
                                        frameIndex++
                                    } finally {
                                        // Posted also when a picture fails to decode, so the
                                        // next lock finds the surface free.
                                        surfaceHolder.unlockCanvasAndPost(canvas)
                                    }
                                }
                                // Pause between frames: 10 ms up to Android 11 (API 30), 5 ms on
                                // later versions.
                                delay(if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) 10 else 5)
                                if (reversing) framePosition-- else framePosition++
                            }
                        } catch (_: Exception) {
                        }
                }
            }else{
                // The grabber is notified later and retries drawFrames.
                supporter.framesGrabber = object :FramesGrabber{
                    override fun onFramesGrabbed() {
                        // A hidden wallpaper starts drawing when it is shown again.
                        if (isVisible) drawFrames()
                    }
                }
            }

        }
        private var currentBitmap: Bitmap? = null
        // Not reset on hide, so a quickly reshown wallpaper keeps its picture until the interval
        // passes.
        private var lastFrameTime = 0L
        override fun onVisibilityChanged(visible: Boolean) {
            // Hiding cancels the loop and rewinds the counters, so the next show starts at frame 0
            // and the first background.
            if (visible) drawFrames() else {
                drawJob?.cancel()
                frameIndex = 0
                bgCount = 0
                framePosition = 0
            }
        }
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The loop draws on this surface, so it is cancelled before the surface goes away.
            drawJob?.cancel()
            frameIndex = 0
            bgCount = 0
            framePosition = 0
            super.onSurfaceDestroyed(holder)
        }
        override fun onDestroy() {
            // Same cancel and rewind as on hide, so no loop outlives the engine.
            drawJob?.cancel()
            frameIndex = 0
            bgCount = 0
            framePosition = 0
            super.onDestroy()
        }
    }
}
