/*
 * Handles every button of the engine's main screen, chosen by the id given at construction. The
 * checked state of the video card decides which engine the open and apply buttons act on. The
 * photo buttons feed the photos gallery through showImages, and applying writes the engine prefs
 * before handing the chosen service to applyWallpaper. Other listeners and callbacks also call
 * showImages and applyWallpaper.
 */
package engine;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import binding.EngineBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.CarouselWallpaperActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.EngineMainActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.VideoWallpaperActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.AnyOtherVideoWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.AnyVideoWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.WallpaperCarouselService;

import java.util.List;

/**
 * EngineMainActivity's buttons: 0 photo engine, 1 video engine, 2 open the chosen engine's screen,
 * 3 back, 4 choose from photos, 5 refresh the photos, 6 apply.
 */
public final class EngineClickListener implements View.OnClickListener {
    private final EngineMainActivity activity;
    private final int id;

    public EngineClickListener(EngineMainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        EngineBinding binding = activity.getBinding();
        // Read before the switch: cases 0 and 1 overwrite it, and the other cases use the card
        // state as the user left it.
        boolean video = binding.videoCard.isChecked();
        switch (id) {
            case 0:
            case 1:
                video = id == 1;
                // The two cards are kept as a pair, with exactly one checked.
                binding.imgCard.setChecked(!video);
                binding.videoCard.setChecked(video);
                // All photo controls share one visibility, and the video gallery takes the
                // opposite.
                int photosVisibility = video ? View.GONE : View.VISIBLE;
                binding.chooseFromPhotos.setVisibility(photosVisibility);
                binding.refreshPhotosBtn.setVisibility(photosVisibility);
                binding.recyclerGallery.setVisibility(photosVisibility);
                binding.shuffle.setVisibility(photosVisibility);
                binding.videoGallery.setVisibility(video ? View.VISIBLE : View.GONE);
                break;
            case 2:
                activity.startActivity(new Intent(activity, video ? VideoWallpaperActivity.class : CarouselWallpaperActivity.class));
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                // Granted already, the launcher answers at once and the picker opens.
                activity.requestPermissionLauncher.launch(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case 5:
                showImages(activity);
                break;
            default:
                SharedPreferences prefs = activity.getPrefs();
                if (video) {
                    // The two video services take turns, so the picker sees a new wallpaper each time.
                    boolean any = prefs.getBoolean("any", true);
                    prefs.edit().putBoolean("any", !any).apply();
                    // Example: with no stored value any is true, so the first apply uses
                    // AnyVideoWallpaperService and stores false; the next apply uses
                    // AnyOtherVideoWallpaperService.
                    applyWallpaper(activity, any ? AnyVideoWallpaperService.class : AnyOtherVideoWallpaperService.class);
                } else {
                    // The wallpaper shows what the gallery shows: the photos, or the defaults when there are none.
                    prefs.edit().putBoolean("custom_images", !activity.getImageFiles().isEmpty()).apply();
                    applyWallpaper(activity, WallpaperCarouselService.class);
                }
        }
    }

    /** Reads the photos folder again; the gallery shows the default images while it is empty. */
    static void showImages(EngineMainActivity activity) {
        List<String> files = activity.getImageFiles();
        // The adapter gets the paths even when there are none, so it is current when it is shown
        // again.
        CarouselItemAdapter images = (CarouselItemAdapter) activity.imagesAdapter$delegate.getValue();
        images.setItems(files);
        // With no photos, the default-images adapter stands in so the gallery is never blank.
        activity.getBinding().recyclerGallery.setAdapter(files.isEmpty() ? (CarouselItemAdapter) activity.emptyAdapter$delegate.getValue() : images);
    }

    /** Opens the system live wallpaper picker on the given service. */
    static void applyWallpaper(Activity activity, Class<?> service) {
        // The extra names this app's service, so the picker opens straight on its preview.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, service));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity handles the picker action; the user gets a short toast and
            // nothing else changes.
            Toast.makeText(activity, "Your device does not support the Livewallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
