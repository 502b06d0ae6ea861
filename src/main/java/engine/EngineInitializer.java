/*
 * Supplies the main engine screen's lazily built values by the id given at construction; the
 * screen casts each result to its type. The prefs and folder names come from CarouselEngine, so
 * the screen and the carousel wallpaper share them. The two adapters are the ones showImages swaps
 * between.
 */
package engine;

import android.content.Context;

import binding.EngineBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.EngineMainActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** The lazies of EngineMainActivity: 0 binding, 1 prefs, 2 images folder, 3 empty-folder adapter, 4 images adapter. */
public final class EngineInitializer implements Function0<Object> {
    private final EngineMainActivity activity;
    private final int id;

    public EngineInitializer(EngineMainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return EngineBinding.inflate(activity.getLayoutInflater());
            case 1:
                return activity.getSharedPreferences(CarouselEngine.PREFS, Context.MODE_PRIVATE);
            case 2:
                return new File(activity.getFilesDir(), CarouselEngine.IMAGES_DIR);
            case 3:
                // With no photos of their own the gallery shows the images the wallpaper will use.
                return new CarouselItemAdapter(activity, ImageType.DEFAULT);
            default:
                // Ids 4 and above all get the photos adapter that setItems fills.
                return new CarouselItemAdapter(activity, ImageType.CUSTOM);
        }
    }
}
