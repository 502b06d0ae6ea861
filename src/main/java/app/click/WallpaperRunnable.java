package app.click;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.material.snackbar.Snackbar;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.ImagePreviewActivity;

import java.io.IOException;

/**
 * Runs off the UI thread, so every UI update is posted back with runOnUiThread.
 */
public final class WallpaperRunnable implements Runnable {
    public final ImagePreviewActivity activity;
    public final String path;
    public final Snackbar snackBar;

    public WallpaperRunnable(ImagePreviewActivity imagePreviewActivity, String string, Snackbar snackbar) {
        this.activity = imagePreviewActivity;
        this.path = string;
        this.snackBar = snackbar;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.activity;
        String string = this.path;
        Snackbar snackbar = this.snackBar;
        ee.i_2.h(activity, "this$0");
        ee.i_2.h(string, "$path");
        ee.i_2.h(snackbar, "$snackBar");
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        // Only IOException is caught. Any other exception ends the task without a UI update.
        try {
            // decodeFile returns null rather than throwing when the file cannot be decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(string);
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            // Requests the full system display size, for example 1080 by 2400 pixels on such a
            // screen.
            wallpaperManager.suggestDesiredDimensions(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
            wallpaperManager.setBitmap(bitmap);
            Runnable runnForWallpaperSelection = new t1.t_2(snackbar, activity, 3);
            ((Activity) activity).runOnUiThread(runnForWallpaperSelection);
        } catch (IOException ioException) {
            ((Activity) activity).runOnUiThread(new t1.q_2(activity, 5));
        }
    }


}
