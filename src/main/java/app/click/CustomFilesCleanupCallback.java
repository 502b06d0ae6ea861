/*
 * Callback given the current list of custom smoke files. When the list is empty, it clears the
 * stored is_s_custom flag in the private "prefs" preferences and animates the smoke screen back to
 * its dummy items. A non-empty list changes nothing.
 */
package app.click;

import android.content.Context;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

import java.util.ArrayList;

import androidx.transition.TransitionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CustomFilesCleanupCallback extends Lambda<Unit> implements Function1<ArrayList<java.io.File>, Unit> {
    public final SmokeSettingsActivity activity;

    public CustomFilesCleanupCallback(SmokeSettingsActivity smokeSettingsActivity) {
        super(1);
        this.activity = smokeSettingsActivity;
    }

    @Override
    public Unit invoke(ArrayList<java.io.File> obj) {
        if (((ArrayList) obj).isEmpty()) {
            this.activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("is_s_custom", false).apply();
            // Starting the delayed transition before showDummyItems lets the layout change that
            // follows animate.
            TransitionManager.beginDelayedTransition(this.activity.getBinding().root, null);
            this.activity.showDummyItems();
        }
        return Unit.INSTANCE;
    }
}
