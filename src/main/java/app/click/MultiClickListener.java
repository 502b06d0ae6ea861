/*
 * One click listener carries a kind code and two untyped slots, target and payload, whose types
 * depend on kind. For kind 0, target is an ImagePreviewActivity and payload is an image path: the
 * listener shows a waiting snackbar and sets the wallpaper on a background thread through
 * WallpaperRunnable. For kind 1, a Function1 and a SmokeListAdapter.ColorViewModel go to that
 * model's delete handler. Any other kind does nothing.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.ImagePreviewActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SmokeListAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import app.ui.binding.ItemBinding;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * The caller must pair each kind with target and payload of the matching types, or the casts
     * in onClick throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void onClick(View view) {
        int index = this.kind;
        switch (index) {
            case 0:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.target;
                String targetString = (String) this.payload;
                ItemBinding itemBinding = imagePreviewActivity.binding;
                // Throws if the activity has no binding yet, before any snackbar appears.
                Intrinsics.checkNotNull(itemBinding);
                // LENGTH_INDEFINITE keeps the message up until WallpaperRunnable dismisses it on
                // success; on an IOException it shows an error snackbar instead.
                Snackbar snackbar = Snackbar.make(itemBinding.rootView, "Please wait., Changing wallpaper", Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new WallpaperRunnable(imagePreviewActivity, targetString, snackbar));
                // The executor is used once: shutdown lets the queued task finish, and then the
                // thread ends.
                executor.shutdown();
                break;
            case 1:
                Function1 callback = (Function1) this.target;
                SmokeListAdapter.ColorViewModel colorViewModel = (SmokeListAdapter.ColorViewModel) this.payload;
                SmokeListAdapter.ColorViewModel.handleDeleteClick(callback, colorViewModel, view);
                break;
            default:
                // TedImagePicker's own clear click (SelectedMediaAdapter), R8-merged here: it lives in
                // the library, and the picker's stand-in has no selection list.
                break;
        }
    }

}
