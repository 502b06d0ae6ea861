/*
 * Supplies the full-screen viewer's lazies: id 0 gives the binding and any other id the photos
 * folder, named as in CarouselEngine so the viewer reads the carousel's photos.
 */
package engine;

import binding.ShowImageBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.ShowImageActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** The lazies of ShowImageActivity: 0 binding, 1 images folder. */
public final class ShowImageInitializer implements Function0<Object> {
    private final ShowImageActivity activity;
    private final int id;

    public ShowImageInitializer(ShowImageActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 0) {
            return ShowImageBinding.inflate(activity.getLayoutInflater());
        }
        // Only the File object is built; the folder may not exist yet.
        return new File(activity.getFilesDir(), CarouselEngine.IMAGES_DIR);
    }
}
