/*
 * Applies the saved frame now shown in SavedFramesActivity's view pager as the wallpaper: shows an
 * indefinite waiting snackbar, then launches SavedFramesActivity.ChangeWallpaperTask with that
 * file and snackbar in a new coroutine scope on the IO dispatcher.
 */
package app.click;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SavedFramesActivity;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WallpaperApplyClickListener implements View.OnClickListener {
    /**
     * Indexed by pager position, so it needs at least as many entries as the pager has pages, or
     * the lookup throws ArrayIndexOutOfBoundsException; position 2 picks files[2].
     */
    public final File[] files;
    public final SavedFramesActivity activity;

    public WallpaperApplyClickListener(File[] fileArr, SavedFramesActivity savedFramesActivity) {
        this.files = fileArr;
        this.activity = savedFramesActivity;
    }

    @Override
    public final void onClick(View view) {
        File file = this.files[this.activity.getBinding().viewPager.getCurrentItem()];
        Snackbar snackbar = Snackbar.make(this.activity.getBinding().rootView, "Please wait., Changing wallpaper", Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        // A new scope is made for each click and no Job is kept, so nothing here cancels the task
        // once it starts.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedFramesActivity.ChangeWallpaperTask(this.activity, file, snackbar));
    }
}
