/*
 * Wraps the engine screen's layout, finding its cards, gallery lists, shuffle switch and buttons
 * once. It either inflates the layout or binds a view already inflated.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Views of activity_engine_main, the wallpaper engine's main screen. */
public final class EngineBinding {
    public final LinearLayout rootView;
    public final LinearLayout engineSelection;
    public final Button backBtn;
    public final MaterialCardView imgCard;
    public final MaterialCardView videoCard;
    public final Button createBtn;
    public final Button chooseFromPhotos;
    public final Button refreshPhotosBtn;
    public final RecyclerView recyclerGallery;
    public final RecyclerView videoGallery;
    public final SwitchMaterial shuffle;
    public final Button applyBtn;

    /**
     * Lookups search the whole tree under the root, so ids inside nested layouts are found too. A
     * missing id gives a null field, and a wrong widget type gives a ClassCastException.
     */
    private EngineBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        engineSelection = root.findViewById(R.id.engine_selection);
        backBtn = root.findViewById(R.id.back_btn);
        // imgCard and videoCard are MaterialCardViews, so card methods are available without a
        // cast.
        imgCard = root.findViewById(R.id.img_card);
        videoCard = root.findViewById(R.id.video_card);
        createBtn = root.findViewById(R.id.create_btn);
        chooseFromPhotos = root.findViewById(R.id.choose_from_photos);
        refreshPhotosBtn = root.findViewById(R.id.refresh_photos_btn);
        recyclerGallery = root.findViewById(R.id.recycler_gallery);
        videoGallery = root.findViewById(R.id.video_gallery);
        shuffle = root.findViewById(R.id.shuffle);
        applyBtn = root.findViewById(R.id.apply_btn);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngineBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created unattached; pass getRoot to setContentView.
        return bind(inflater.inflate(R.layout.activity_engine_main, null, false));
    }

    @NonNull
    public static EngineBinding bind(@NonNull View rootView) {
        // Takes a root already inflated from activity_engine_main and inflates nothing.
        return new EngineBinding(rootView);
    }
}
