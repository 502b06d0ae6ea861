package app.ads;

import android.app.Dialog;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.IntroActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import gun0912.tedimagepicker.TedImagePickerActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    // NavigationClickListener used on different targets and kinds
    // menu close
    static final int CLICK_CLOSE_MENU = 0;
    // finishes the intro
    static final int CLICK_NEXT_PERM = 1;
    // dialog button handler
    static final int CLICK_CHK_FREE_THEME = 2;


    /**
     * target type depends on kind: HomeActTrans for 0, IntroActivity for 1, Dialog for 2,
     * TedImagePickerActivity for anything else; a mismatch throws ClassCastException on click.
     */
    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // menu close
            case CLICK_CLOSE_MENU:
                String tag = HomeActTrans.TAG;
                ((HomeActTrans)target).closeMenu();
                break;
            // finishes the intro
            case CLICK_NEXT_PERM:
                IntroActivity triggerMainPage = (IntroActivity) target;
                int defaultValue = IntroActivity.DEFAULT_VALUE;
                ee.i_2.h(triggerMainPage, "this$0");
                triggerMainPage.finishIntro();
                break;
            // dialog button handler
            case CLICK_CHK_FREE_THEME:
                SupporterKt.onDialogButtonClick((Dialog) target, view);
                break;
            // toggles the image picker's drawer
            default:
                TedImagePickerActivity nextDialogClick = (TedImagePickerActivity) target;
                int flags = TedImagePickerActivity.D;
                ee.i_2.h(nextDialogClick, "this$0");
                ob.a_2 binding = nextDialogClick.w;
                // If ee.i_2.F returns, the throw null still ends the click with a
                // NullPointerException, so a null binding never reaches the drawer code.
                if (binding == null) {
                    ee.i_2.F("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = binding.z;
                ee.i_2.g(drawerLayout, "binding.drawerLayout");
                // Exactly one branch runs when ee.i_2.q gives the same answer on both calls;
                // openDrawer runs only after it returned false.
                if (ee.i_2.q(drawerLayout)) {
                    ee.i_2.i(drawerLayout);
                } else if (!ee.i_2.q(drawerLayout)) {
                    drawerLayout.openDrawer(8388611);
                }
                break;
        }
    }
}
