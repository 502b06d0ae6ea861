/*
 * Stand-in for TedImagePicker's picker screen (see builder/TedImagePicker). It shows no gallery:
 * whoever drives it (a test, the start command) calls pick() with the images the user chose.
 */
package gun0912.tedimagepicker;

import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;
import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.SelectType;
import java.util.List;

public class TedImagePickerActivity extends AppCompatActivity {
    /**
     * The builder waits in this static field, not in the intent as in TedImagePicker, so a second
     * start replaces one still pending.
     */
    public static TedImagePicker.Builder pending;

    /** The user picks these images: the builder's listener gets them and the picker closes. */
    public void pick(List<Uri> uris) {
        TedImagePicker.Builder builder = pending;
        pending = null;
        finish();
        if (builder == null || uris.isEmpty()) return;
        if (builder.selectType == SelectType.MULTI) builder.onMultiSelectedListener.onSelected(uris);
        else builder.onSelectedListener.onSelected(uris.get(0));
    }
}
