/*
 * Routes clicks from several screens through one listener class. The int given at construction
 * picks a branch, and that branch casts the two stored objects and hands them, with the clicked
 * view, to a helper in the adapter or dialog code.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.model.NewRainFramesAdapter;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SmokeDummiesListAdapter;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import info.InfoDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared click listener. The types of primary and secondary depend on action, and each branch
 * casts them. A wrong pairing throws ClassCastException.
 */
public final class DialogAndItemClickListener implements View.OnClickListener {
    /**
     * Final, so a listener keeps one branch for its whole life.
     */
    public final int action;
    public final Object primary;
    public final Object secondary;

    /**
     * Arguments land in order: o becomes primary, o2 secondary and i the action.
     */
    public DialogAndItemClickListener(Object o, Object o2, int i) {
        this.action = i;
        this.primary = o;
        this.secondary = o2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            /*rain frames act info*/
            case 0: {
                InfoDialogBinding infoBinding = (InfoDialogBinding) this.primary;
                // Action 0 needs the binding in primary and the Dialog in secondary.
                Dialog demoD = (Dialog) this.secondary;
                // The pager index is read at click time, so pages reached by swiping count as
                // well.
                int currentItem = infoBinding.pager.getCurrentItem();
                // The info pager has four pages, 0 to 3. Pages 0 to 2 advance by one. Page 3 or
                // higher closes the dialog instead.
                if (currentItem < 3) {
                    infoBinding.pager.setCurrentItem(currentItem + 1);
                    return;
                } else {
                    demoD.dismiss();
                    return;
                }
            }
            /*new rain frames adp*/
            case 1:
                // Action 1 expects a Function2 in primary and a RainFramesViewHolder in secondary.
                NewRainFramesAdapter.RainFramesViewHolder.dispatchClick((Function2) this.primary, (NewRainFramesAdapter.RainFramesViewHolder) this.secondary, view);
                return;
            // Action 2 reverses that order: the view model is primary and the Function2 is
            // secondary.
            case 2:
                /*smokes list adp */
                SmokeDummiesListAdapter.ColorViewModel.handleCheckClick((SmokeDummiesListAdapter.ColorViewModel) this.primary, (Function2) this.secondary, view);
                return;

            // Reached by any action other than 0, 1 or 2, including the 3 set by the two-argument
            // constructor.
            default:
                /*supporter dialog*/

                SupporterKt.onDialogCloseClick((Dialog) this.secondary, (Function0) this.primary, view);
        }
    }
    /**
     * Fixes action 3. The dialog goes into secondary and the close callback into primary, the
     * reverse of the argument order.
     */
    public DialogAndItemClickListener(Dialog dialog,  Function0 dialogClose) {
        this.action = 3;
        this.secondary = dialog;
        this.primary = dialogClose;

    }


}
