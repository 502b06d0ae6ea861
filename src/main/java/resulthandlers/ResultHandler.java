/*
 * Keeps the host activity and accepts an ActivityResult, the result code plus the data intent of a
 * finished activity, and does nothing with it.
 */
package resulthandlers;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Result of an activity the rain-frames screen starts for a result; the screen launches none. */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;

    public ResultHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
