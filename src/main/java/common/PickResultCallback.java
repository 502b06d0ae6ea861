/*
 * The result type depends on id. For 19 it is a List of Uris; each is re-encoded into the
 * carousel's folder, then the list is reread and handed to the adapter, and either the gallery or
 * the empty panel is shown. For any other id, the result's string form goes to
 * ItemSelectListener.chooseVideo.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import binding.CarouselBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.CarouselWallpaperActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.VideoWallpaperActivity;

import engine.CarouselItemAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * Picker results: 19 the photos picked in CarouselWallpaperActivity, copied into its folder and
 * listed; 20 a video picked in VideoWallpaperActivity, chosen and played.
 */
@SuppressWarnings("rawtypes")
public final class PickResultCallback implements ActivityResultCallback {
    private final int id;
    private final Activity activity;

    public PickResultCallback(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (id == 19) {
            CarouselWallpaperActivity carousel = (CarouselWallpaperActivity) activity;
            for (Object uri : (List<?>) result) {
                copyImage(carousel, (Uri) uri, (File) carousel.imagesDir$delegate.getValue());
            }
            List<String> files = carousel.getImageFiles();
            ((CarouselItemAdapter) carousel.imagesAdapter$delegate.getValue()).setItems(files);
            CarouselBinding binding = carousel.getBinding();
            // Exactly one of the two shows: the gallery when there are files, the bottom panel
            // when there are none.
            binding.recyclerGallery.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
            binding.bottomPanel.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (result != null) {
            ItemSelectListener.chooseVideo((VideoWallpaperActivity) activity, result.toString());
        }
    }

    /** Copies a picked image into the folder as a webp file; what does not decode is skipped. */
    public static void copyImage(Context context, Uri uri, File dir) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data that is not a decodable image, and that case
            // stops before any folder or file is made.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return;
            }
            dir.mkdirs();
            // A random UUID name keeps repeated picks of the same image from overwriting one
            // another.
            try (OutputStream out = new FileOutputStream(new File(dir, UUID.randomUUID() + ".webp"))) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 90, out);
            }
        } catch (Exception e) {
            // Any exception ends only this image; the caller's loop goes on with the next Uri.
            e.printStackTrace();
        }
    }
}
