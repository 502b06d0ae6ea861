/*
 * Handles two taps on the frames screen, chosen by mode. Mode 0 builds the info dialog by hand: it
 * inflates the layout, looks up each required child and wraps them in an InfoDialogBinding. It
 * then wires a horizontal demo pager, its page listener and the next button before showing the
 * dialog. Any other mode switches the screen from drag mode to the settings panel, the reverse of
 * RainFramesToggleClickListener's drag mode.
 */
package app.click;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.DemoAdapter;

import info.InfoDialogBinding;


public final class RainFramesInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final RainFramesActivity activity;

    public RainFramesInfoClickListener(RainFramesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            // A new dialog is built on every tap, and nothing is kept between opens.
            Dialog dialog = new Dialog(activity);
            View inflate = activity.getLayoutInflater().inflate(R.layout.info_dialog, null, false);
            // i2 always holds the ID being looked up, so when a lookup returns null the exception
            // below names that view. For example, if dot_3 is missing, the message ends with
            // dot_3's resource name.
            int i2 = R.id.btn_next;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_next);
            if (materialButton != null) {
                i2 = R.id.demo_page_text;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.demo_page_text);
                if (materialTextView != null) {
                    i2 = R.id.demo_pager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.demo_pager);
                    if (viewPager2 != null) {
                        i2 = R.id.dot_1;
                        View dot1 = ViewBindings.findChildViewById(inflate, R.id.dot_1);
                        if (dot1 != null) {
                            i2 = R.id.dot_2;
                            View dot2 = ViewBindings.findChildViewById(inflate, R.id.dot_2);
                            if (dot2 != null) {
                                i2 = R.id.dot_3;
                                View dot3 = ViewBindings.findChildViewById(inflate, R.id.dot_3);
                                if (dot3 != null) {
                                    i2 = R.id.dot_4;
                                    View dot4 = ViewBindings.findChildViewById(inflate, R.id.dot_4);
                                    if (dot4 != null) {
                                        // The cast assumes info_dialog's root is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        InfoDialogBinding binding = new InfoDialogBinding(root, materialButton, materialTextView, viewPager2, dot1, dot2, dot3, dot4);
                                        dialog.setContentView(root);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // A transparent colour, so no default dialog
                                            // background shows around the layout. A null window
                                            // skips this step.
                                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                                        viewPager2.setAdapter(new DemoAdapter());
                                        // The listener is given the binding, which holds the page
                                        // text and the four dots.
                                        InfoPageChangeListener pageChangeListener = new InfoPageChangeListener(binding);
                                        // Registers the page change callback
                                        viewPager2.registerOnPageChangeCallback(pageChangeListener);
                                        // The next button gets the same binding and this dialog,
                                        // with mode 0 choosing its action.
                                        materialButton.setOnClickListener(new DialogAndItemClickListener(binding, dialog, 0));
                                        dialog.show();
                                        // Returning here skips the exception, which is reached
                                        // only when one of the lookups fails.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        } else {
            // Ignored while firstRun is set, as in the other frames listeners.
            if (!activity.firstRun) {
                // Hides the hint and drag layout and shows the settings panel and done button in
                // one animated change. Elevation 0 lays the image flat, undoing the raise made
                // when drag mode starts.
                TransitionManager.beginDelayedTransition(activity.getBinding().framesCard, null);
                activity.getBinding().hintView.setVisibility(View.GONE);
                activity.getBinding().settingsPanel.setVisibility(View.VISIBLE);
                activity.getBinding().dragLayout.setVisibility(View.GONE);
                activity.getBinding().doneButton.setVisibility(View.VISIBLE);
                activity.getBinding().imageContainer.setElevation(0f);
            }
        }
    }
}
