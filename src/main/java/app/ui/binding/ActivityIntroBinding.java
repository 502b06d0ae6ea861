/*
 * Holds the intro screen's views as final fields. The binding does no lookup of its own: it only
 * keeps the references passed to its constructor and exposes the root for setContentView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/** Views of activity_intro, looked up by IntroActivity's binding inflater. */
public final class ActivityIntroBinding {
    /**
     * The layout's root; getRoot returns this same object.
     */
    public final ConstraintLayout rootView;
    public final ExtendedFloatingActionButton btnNext;
    public final MaterialButton continueBtn;
    public final View dot1;
    public final View dot2;
    public final View dot3;
    public final View dot4;
    public final View dot5;
    public final LinearLayout finalLayout;
    public final ViewPager2 introPager;
    public final LinearLayout linearLayout2;
    public final MaterialTextView privacyPolicy;

    public ActivityIntroBinding(
            @NonNull ConstraintLayout rootView, @NonNull ExtendedFloatingActionButton btnNext,
            @NonNull MaterialButton continueBtn, @NonNull View dot1, @NonNull View dot2,
            @NonNull View dot3, @NonNull View dot4, @NonNull View dot5,
            @NonNull LinearLayout finalLayout, @NonNull ViewPager2 introPager,
            @NonNull LinearLayout linearLayout2, @NonNull MaterialTextView privacyPolicy) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.continueBtn = continueBtn;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.finalLayout = finalLayout;
        this.introPager = introPager;
        this.linearLayout2 = linearLayout2;
        this.privacyPolicy = privacyPolicy;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
