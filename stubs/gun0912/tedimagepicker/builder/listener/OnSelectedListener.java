/* Stand-in for TedImagePicker (see builder/TedImagePicker): told the one picked image. */
package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;

public interface OnSelectedListener {
    void onSelected(Uri uri);
}
