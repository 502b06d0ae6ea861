/*
 * Routes the carousel screen's button clicks by the id given at construction. The hourly, daily,
 * own-photos and default-images buttons write the engine prefs that the wallpaper reads. The
 * settings button shows or hides a panel, add photos opens the system photo picker, and any other
 * id opens the live wallpaper picker on the carousel service.
 */
package engine;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import binding.CarouselBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.CarouselWallpaperActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.WallpaperCarouselService;

/**
 * CarouselWallpaperActivity's buttons: 0 hourly, 1 daily, 2 settings, 3 own photos, 4 default
 * images, 5 add photos, 6 apply.
 */
public final class CarouselClickListener implements View.OnClickListener {
    private final CarouselWallpaperActivity activity;
    private final int id;

    public CarouselClickListener(CarouselWallpaperActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        CarouselBinding binding = activity.getBinding();
        switch (id) {
            case 0:
            case 1:
                // One key serves both buttons: 0 stores true and 1 stores false, so the two stay
                // exclusive.
                activity.getPrefs().edit().putBoolean("hourly", id == 0).apply();
                break;
            case 2:
                binding.settingsPanel.setVisibility(binding.settingsPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 3:
            case 4:
                boolean custom = id == 3;
                activity.getPrefs().edit().putBoolean("custom_images", custom).apply();
                // Default images hide the photo selector and show the no-photos view; own photos
                // do the reverse.
                binding.withoutPhotos.setVisibility(custom ? View.GONE : View.VISIBLE);
                binding.photosSelector.setVisibility(custom ? View.VISIBLE : View.GONE);
                break;
            case 5:
                activity.pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
                break;
            default:
                EngineClickListener.applyWallpaper(activity, WallpaperCarouselService.class);
        }
    }
}
