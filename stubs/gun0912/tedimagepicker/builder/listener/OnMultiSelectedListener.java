/* Stand-in for TedImagePicker (see builder/TedImagePicker): told the picked images. */
package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;
import java.util.List;

public interface OnMultiSelectedListener {
    void onSelected(List<? extends Uri> uriList);
}
