/*
 * Writes the granted flag of the notification-permission request to the debug log, tagged with the
 * host activity's local class name.
 */
package permissions;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/** Answer to the POST_NOTIFICATIONS request of the smoke screen: only logged. */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final Activity activity;

    public NotificationPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // String concatenation prints a null Boolean as "null" rather than failing.
        Log.d(activity.getLocalClassName(), "POST_NOTIFICATIONS granted: " + granted);
    }
}
