package app.ads;

import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.IntroActivity;


public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    // NavigationClickListener used on different targets and kinds
    // menu close
    static final int CLICK_CLOSE_MENU = 0;
    // finishes the intro
    static final int CLICK_FINISH_INTRO = 1;


    /**
     * target type depends on kind: HomeActTrans for 0, IntroActivity for 1; other kinds do
     * nothing. A mismatch throws ClassCastException on click.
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
                ((HomeActTrans)target).closeMenu();
                break;
            // finishes the intro
            case CLICK_FINISH_INTRO:
                IntroActivity activity = (IntroActivity) target;
                activity.finishIntro();
                break;
        }
    }
}
