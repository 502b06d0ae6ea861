/*
 * Draws one image at a time on the wallpaper surface and moves to the next after an interval,
 * keeping its place across visibility changes. load builds the list from the engine prefs and the
 * photos folder. show decides whether the interval has passed and schedules itself on the main
 * looper through showNext, and draw decodes and paints the image. These share the surface holder,
 * the visible flag and the handler callback, and every path that stops drawing first removes the
 * pending callback.
 */
package engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.text.format.DateUtils;
import android.view.SurfaceHolder;

import images.ShowImageActivityKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The photo carousel wallpaper: draws the user's photos ("custom_images") or the default images,
 * one at a time, the next one every hour or every day ("hourly"), in shuffled order when "random".
 * Java, since it subclasses the inner WallpaperService.Engine from outside.
 */
public final class CarouselEngine extends WallpaperService.Engine {
    /** The prefs file the wallpaper engine's screens and wallpapers share. */
    public static final String PREFS = "wallpaper_engine";
    /** The folder, under files, of the user's photos. */
    public static final String IMAGES_DIR = "engine_images";

    private final WallpaperService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance, so removeCallbacks can find and cancel what postDelayed queued.
     */
    private final Runnable showNext = this::show;
    /** Drawable ids or photo paths, in the order they are shown. */
    private final List<Object> images = new ArrayList<>();
    /** The images, "random" and "hourly" as last read. */
    private List<Object> choice;
    private long interval;
    private int index;
    /** elapsedRealtime when the current image came up, -1 before the first. */
    private long shownAt = -1;
    private boolean visible;
    private SurfaceHolder holder;

    public CarouselEngine(WallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        load();
    }

    /**
     * Reads the choice of images, their order and interval. A choice other than the running one
     * starts again from its first image; the same choice keeps its place.
     */
    private void load() {
        SharedPreferences prefs = service.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        List<Object> chosen = new ArrayList<>();
        File[] files = new File(service.getFilesDir(), IMAGES_DIR).listFiles();
        // Photos are used only when they are chosen and the folder has at least one file; a
        // missing or empty folder falls back to the defaults.
        if (prefs.getBoolean("custom_images", false) && files != null && files.length > 0) {
            for (File file : files) {
                chosen.add(file.getAbsolutePath());
            }
        } else {
            for (int id : ShowImageActivityKt.DEFAULT_IMAGES) {
                chosen.add(id);
            }
        }
        boolean random = prefs.getBoolean("random", true);
        boolean hourly = prefs.getBoolean("hourly", true);
        // For example, the same three photos with random and hourly unchanged give an equal list,
        // so the shuffled order and the current image stay.
        List<Object> choice = Arrays.asList(chosen, random, hourly);
        if (choice.equals(this.choice)) {
            return;
        }
        this.choice = choice;
        images.clear();
        images.addAll(chosen);
        if (random) {
            Collections.shuffle(images);
        }
        interval = hourly ? DateUtils.HOUR_IN_MILLIS : DateUtils.DAY_IN_MILLIS;
        index = 0;
        // Reset so that the next show counts the new first image as just shown rather than
        // stepping past it.
        shownAt = -1;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        this.holder = holder;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        this.holder = holder;
        show();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            // Reread each time the wallpaper is shown, so changes saved while it was hidden take
            // effect now.
            load();
            show();
        } else {
            handler.removeCallbacks(showNext);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        handler.removeCallbacks(showNext);
        this.holder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(showNext);
    }

    /** Moves on to the next image once the interval has passed, draws, and waits for the next change. */
    private void show() {
        // Cleared first so that a call from a surface change or a visibility change never leaves
        // two timers queued.
        handler.removeCallbacks(showNext);
        long now = SystemClock.elapsedRealtime();
        if (shownAt < 0) {
            shownAt = now;
        } else if (now - shownAt >= interval) {
            index = (index + 1) % images.size();
            shownAt = now;
        }
        draw(images.get(index));
        if (visible) {
            // Waits out the rest of the interval: shown at 1000 and now 1801000 gives a delay of
            // 1800000 ms when hourly. While hidden nothing is posted, and onVisibilityChanged
            // restarts it.
            handler.postDelayed(showNext, shownAt + interval - now);
        }
    }

    private void draw(Object image) {
        SurfaceHolder holder = this.holder;
        if (holder == null) {
            return;
        }
        // Integers are drawable ids and strings are file paths, matching what load put in the
        // list; a failed decode gives null, and nothing is drawn before the canvas is posted.
        Bitmap bitmap = image instanceof Integer
                ? BitmapFactory.decodeResource(service.getResources(), (Integer) image)
                : BitmapFactory.decodeFile((String) image);
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        if (bitmap != null) {
            // Centre-cropped to fill the screen.
            canvas.drawBitmap(ThumbnailUtils.extractThumbnail(bitmap, canvas.getWidth(), canvas.getHeight()), 0, 0, null);
        }
        holder.unlockCanvasAndPost(canvas);
    }
}
