/*
 * Supplies the carousel screen's lazily built values, chosen by the id given at construction; the
 * screen casts each result to its own type. The prefs and the folder use the same names as
 * CarouselEngine, so the screen edits exactly what the wallpaper reads.
 */
package engine;

import android.content.Context;

import binding.CarouselBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.CarouselWallpaperActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** The lazies of CarouselWallpaperActivity: 0 binding, 2 prefs, 3 images folder, 4 default images adapter, 5 own photos adapter. */
public final class CarouselInitializer implements Function0<Object> {
    private final CarouselWallpaperActivity activity;
    private final int id;

    public CarouselInitializer(CarouselWallpaperActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return CarouselBinding.inflate(activity.getLayoutInflater());
            case 2:
                return activity.getSharedPreferences(CarouselEngine.PREFS, Context.MODE_PRIVATE);
            case 3:
                return new File(activity.getFilesDir(), CarouselEngine.IMAGES_DIR);
            case 4:
                return new CarouselItemAdapter(activity, ImageType.DEFAULT);
            default:
                // Every id not matched above ends here and gets the own-photos adapter.
                return new CarouselItemAdapter(activity, ImageType.CUSTOM);
        }
    }
}
