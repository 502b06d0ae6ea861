/*
 * Sets a decoded image file as the system wallpaper from a worker thread, then reports back on the
 * UI thread. It decodes the path into a bitmap, passes 1 as both offset steps, suggests the
 * screen's pixel size as the desired wallpaper size, and gives the bitmap to WallpaperManager. On
 * success it dismisses the caller's waiting snackbar and shows a toast. An IOException, including
 * a file that cannot be decoded, shows an error snackbar on the activity's root view.
 */
package app.click;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.ImagePreviewActivity;

import java.io.IOException;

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
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        try {
            // decodeFile returns null rather than throwing when the file cannot be decoded, which is
            // reported as the error it is.
            Bitmap bitmap = BitmapFactory.decodeFile(string);
            if (bitmap == null) throw new IOException("Cannot decode " + string);
            wallpaperManager.setWallpaperOffsetSteps(1, 1);
            // Resources.getSystem gives the default display's metrics, so a 1080 by 2400 screen
            // suggests exactly that size; the call is only a suggestion to WallpaperManager.
            wallpaperManager.suggestDesiredDimensions(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
            // setBitmap throws IOException on failure, which the catch below handles; it runs on
            // the executor thread, not the UI thread.
            wallpaperManager.setBitmap(bitmap);
            // The result is posted back because Snackbar and Toast must be used from the main
            // thread, not this worker.
            Runnable runnForWallpaperSelection = () -> {
                snackbar.dismiss();
                Toast.makeText(activity, "Wallpaper changed Successfully", Toast.LENGTH_SHORT).show();
            };
            ((Activity) activity).runOnUiThread(runnForWallpaperSelection);
        } catch (IOException ioException) {
            ((Activity) activity).runOnUiThread(() -> Snackbar.make(this.activity.binding.rootView, activity.getResources().getString(R.string.snackbar_error), Snackbar.LENGTH_LONG).show());
        }
    }


}
