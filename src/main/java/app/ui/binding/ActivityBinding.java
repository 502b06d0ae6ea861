/*
 * Holder for a screen's root ConstraintLayout and its MaterialButton.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;

    /**
     * Takes seven views, but only rootView and button are stored; the two text views for title and
     * subtitle, the icon, the container and the last text view are accepted and not kept.
     */
    public ActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull ImageView icon,
            @NonNull LinearLayout container,
            @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.button = button;

    }

}
