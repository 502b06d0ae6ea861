/*
 * Test helpers that add a live-wallpaper picker to Robolectric's package manager and that wait for
 * an activity's next started intent. nextStarted peeks while it waits, so waiting consumes
 * nothing, and then it removes exactly one intent.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import static com.priradex.transparentlauncher.screenlivewallpaper.WaitsKt.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** The live-wallpaper picker and the next started activity, for the screen tests. */
public final class Idle {
    /** Registers the system's live-wallpaper picker, which the picker intents resolve to. */
    public static void installLivePicker(Context context) {
        ComponentName picker = new ComponentName("com.android.wallpaper.livepicker", "LiveWallpaperChange");
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // addActivityIfNotPresent keeps repeat calls from adding a second picker. The filter needs
        // CATEGORY_DEFAULT because startActivity adds that category to implicit intents.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(picker, filter);
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
