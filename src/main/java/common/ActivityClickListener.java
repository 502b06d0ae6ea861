/*
 * Whatever the id, a click finishes the activity passed in, so the button closes its screen.
 */
package common;

import android.app.Activity;
import android.view.View;

/** Close buttons: 7 ShowImageActivity's, 9 VideoWallpaperActivity's. */
public final class ActivityClickListener implements View.OnClickListener {
    private final int id;
    private final Activity activity;

    public ActivityClickListener(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
