package app.click;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

import java.util.ArrayList;

import function.UnaryFunction;
import lambda.BaseLambda;
import transition.Transitions;

/**
 * Receives the remaining custom list. Only an empty list changes anything.
 */
public final class CustomFilesCleanupCallback extends BaseLambda implements UnaryFunction {
    public final SmokeSettingsActivity activity;

    public CustomFilesCleanupCallback(SmokeSettingsActivity smokeSettingsActivity) {
        super(1);
        this.activity = smokeSettingsActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if (((ArrayList) obj).isEmpty()) {
            // Clears the custom flag so later reads fall back to the dummy items. apply writes
            // asynchronously.
            this.activity.getSharedPreferences("prefs", 0).edit().putBoolean("is_s_custom", false).apply();
            Transitions.beginDelayed(this.activity.getBinding().root, null);
            // Called after the transition begins, so the switch to the dummy items is animated.
            this.activity.showDummyItems();
        }
        return null;
    }
}
