package app.click;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SavedFramesActivity;

import java.io.File;

public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final File[] files;
    public final SavedFramesActivity activity;

    public WallpaperApplyClickListener(File[] fileArr, SavedFramesActivity savedFramesActivity) {
        this.files = fileArr;
        this.activity = savedFramesActivity;
    }

    @Override
    public final void onClick(View view) {
        ee.i_2.h(this.activity, "this$0");
        // files must hold an entry for every pager page, or this index throws
        // ArrayIndexOutOfBoundsException.
        File file = this.files[this.activity.getBinding().viewPager.getCurrentItem()];
        // -2 is LENGTH_INDEFINITE, so the snackbar stays until dismissed. It is handed to
        // ChangeWallpaperTask.
        Snackbar snackbar = Snackbar.j(this.activity.getBinding().rootView, "Please wait., Changing wallpaper", -2);
        snackbar.k();
        o6.a_2.K(oe.g0_2.a(oe.s0_2.d), null, 0, new SavedFramesActivity.ChangeWallpaperTask(this.activity, file, snackbar, null), 3, null);
    }
}
