/*
 * Inflates activity_carousel_wallpaper or wraps a view already inflated from it, then finds every
 * control once and keeps it in a final field. Both inflate and bind end in the same private
 * constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of activity_carousel_wallpaper, the photo carousel wallpaper's screen. */
public final class CarouselBinding {
    public final LinearLayout rootView;
    public final Button btnSettings;
    public final LinearLayout settingsPanel;
    public final RadioButton hourly;
    public final RadioButton daily;
    public final SwitchMaterial shuffle;
    public final RecyclerView carouselSelection;
    public final LinearLayout withoutPhotos;
    public final Button changeBtn;
    public final LinearLayout photosSelector;
    public final Button selectDefaultImages;
    public final Button addPhotosBtn;
    public final RecyclerView recyclerGallery;
    public final LinearLayout bottomPanel;
    public final Button applyBtn;

    /**
     * Each findViewById result takes the field's type through the generic return. A layout id that
     * names a different widget type throws ClassCastException here, and a missing id leaves its
     * field null.
     */
    private CarouselBinding(@NonNull View root) {
        // The layout root itself must be a LinearLayout.
        rootView = (LinearLayout) root;
        btnSettings = root.findViewById(R.id.btn_settings);
        settingsPanel = root.findViewById(R.id.settings_panel);
        hourly = root.findViewById(R.id.hourly);
        daily = root.findViewById(R.id.daily);
        shuffle = root.findViewById(R.id.shuffle);
        carouselSelection = root.findViewById(R.id.carousel_selection);
        withoutPhotos = root.findViewById(R.id.without_photos);
        changeBtn = root.findViewById(R.id.change_btn);
        photosSelector = root.findViewById(R.id.photos_selector);
        selectDefaultImages = root.findViewById(R.id.select_default_images);
        addPhotosBtn = root.findViewById(R.id.add_photos_btn);
        recyclerGallery = root.findViewById(R.id.recycler_gallery);
        bottomPanel = root.findViewById(R.id.bottom_panel);
        applyBtn = root.findViewById(R.id.apply_btn);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the root
        // goes.
        return bind(inflater.inflate(R.layout.activity_carousel_wallpaper, null, false));
    }

    @NonNull
    public static CarouselBinding bind(@NonNull View rootView) {
        return new CarouselBinding(rootView);
    }
}
