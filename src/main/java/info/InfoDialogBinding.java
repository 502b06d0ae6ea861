/*
 * Holds the views of the rain-frames help dialog as passed to the public constructor. Nothing here
 * inflates or looks up views, so the caller must supply each one from the same inflated layout.
 * The four indicator views pair one with each pager page.
 */
package info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Views of info_dialog, the rain-frames help: a four-page pager, its dots, a text and "Next". */
public final class InfoDialogBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton nextButton;
    public final MaterialTextView description;
    public final ViewPager2 pager;
    /**
     * Indicators are numbered from 1, one per page of the pager.
     */
    public final View indicator1;
    public final View indicator2;
    public final View indicator3;
    public final View indicator4;

    public InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton nextButton,
            @NonNull MaterialTextView description, @NonNull ViewPager2 pager, @NonNull View indicator1,
            @NonNull View indicator2, @NonNull View indicator3, @NonNull View indicator4) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.description = description;
        this.pager = pager;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
    }
}
