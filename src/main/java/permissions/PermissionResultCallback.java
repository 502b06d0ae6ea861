/*
 * Receives the results map of a multiple-permission request, which pairs each permission name with
 * whether it was granted. The callback reads none of the entries, so a grant or a denial changes
 * nothing here.
 */
package permissions;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/** Answer to the rain-frames screen's request for the photos and the camera, asked at its start. */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Activity activity;

    public PermissionResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        // Nothing to do: the picker asks again for what it still lacks.
    }
}
