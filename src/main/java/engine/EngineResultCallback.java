/*
 * Receives two results for the main engine screen: a picked photo is copied into the photos folder
 * and the gallery is refreshed, and a granted read permission opens the file picker.
 */
package engine;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.EngineMainActivity;

import common.PickResultCallback;

import java.io.File;

/** EngineMainActivity's launcher results: 0 the photo picked (copied into the photos folder), 1 the read permission. */
@SuppressWarnings("rawtypes")
public final class EngineResultCallback implements ActivityResultCallback {
    private final EngineMainActivity activity;
    private final int id;

    public EngineResultCallback(EngineMainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onActivityResult(Object result) {
        if (id == 0) {
            // Null when the user closes the picker without choosing.
            if (result != null) {
                PickResultCallback.copyImage(activity, (Uri) result, (File) activity.imagesDir$delegate.getValue());
                EngineClickListener.showImages(activity);
            }
        } else if (Boolean.TRUE.equals(result)) {
            // Chaining here makes the permission the gate for every pick started by button 4.
            activity.pickFileLauncher.launch("image/*");
        } else {
            Toast.makeText(activity, R.string.engine_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }
}
