/*
 * Matches the GetContent contract's callback type for a Uri result; onActivityResult ignores what
 * it receives, including the null from a cancelled pick.
 */
package contenthandlers;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/** Content picked for the rain-frames screen through GetContent; the screen launches none. */
public final class ContentHandler implements ActivityResultCallback<Uri> {
    public final Activity activity;

    public ContentHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
    }
}
