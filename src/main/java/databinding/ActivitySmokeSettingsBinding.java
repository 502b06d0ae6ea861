/*
 * Unlike the other bindings, inflate checks every required view before building the object. It
 * finds each id under the root, fails fast on the first missing one, then casts the found views
 * into the constructor's typed parameters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** Binding of activity_smoke_settings (SmokeSettingsActivity). */
public final class ActivitySmokeSettingsBinding {
    public final ViewGroup root;
    public final View progressLayout;
    public final RecyclerView customImagesRView;
    public final View info;
    public final View applyNow;
    public final TextView noneTv;
    public final View addNewImages;
    public final View fabAdd;
    public final View changeSpeedLayout;
    public final TextView changeSpeedTv;

    private ActivitySmokeSettingsBinding(ViewGroup root, View progressLayout, RecyclerView customImagesRView, View info,
            View applyNow, TextView noneTv, View addNewImages, View fabAdd, View changeSpeedLayout, TextView changeSpeedTv) {
        this.root = root;
        this.progressLayout = progressLayout;
        this.customImagesRView = customImagesRView;
        this.info = info;
        this.applyNow = applyNow;
        this.noneTv = noneTv;
        this.addNewImages = addNewImages;
        this.fabAdd = fabAdd;
        this.changeSpeedLayout = changeSpeedLayout;
        this.changeSpeedTv = changeSpeedTv;
    }

    @NonNull
    public static ActivitySmokeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_smoke_settings, null, false);
        // The order of ids must match the views[] indices used in the constructor call below:
        // views[1] is the RecyclerView, and views[4] and views[8] are the TextViews.
        int[] ids = {R.id.progress_layout, R.id.custom_images_r_view, R.id.info, R.id.apply_now, R.id.none_tv,
                R.id.add_new_images, R.id.fab_add, R.id.change_speed_layout, R.id.change_speed_tv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants, not the root itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The missing id's resource name goes into the message, so the exception names the
                // absent view, in the form package:id/fab_add.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts throw ClassCastException if a found view is not the RecyclerView or TextView
        // expected at its place, and the root must be a ViewGroup.
        return new ActivitySmokeSettingsBinding((ViewGroup) rootView, views[0], (RecyclerView) views[1], views[2], views[3],
                (TextView) views[4], views[5], views[6], views[7], (TextView) views[8]);
    }
}
