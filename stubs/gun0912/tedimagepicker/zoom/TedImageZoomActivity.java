/* Stand-in for TedImagePicker's zoom screen (see builder/TedImagePicker); it shows nothing. */
package gun0912.tedimagepicker.zoom;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This reads no image from its intent, unlike TedImagePicker's zoom screen.
 */
public class TedImageZoomActivity extends AppCompatActivity {
}
