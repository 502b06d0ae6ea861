/*
 * Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker: its activity needs
 * android.support classes that Maven, without Jetifier, cannot supply). A start opens the
 * stand-in TedImagePickerActivity, where the picked images are handed back to the listener.
 */
package gun0912.tedimagepicker.builder;

import android.content.Context;
import android.content.Intent;
import gun0912.tedimagepicker.TedImagePickerActivity;
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;
import gun0912.tedimagepicker.builder.type.SelectType;
import java.lang.ref.WeakReference;

public class TedImagePicker {
    public static Builder with(Context context) {
        return new Builder(new WeakReference<>(context));
    }

    public static class Builder {
        public final WeakReference<Context> contextWeakReference;
        public SelectType selectType = SelectType.SINGLE;
        public OnSelectedListener onSelectedListener;
        public OnMultiSelectedListener onMultiSelectedListener;
        /**
         * Nothing reads this flag, unlike TedImagePicker, where it puts a camera tile in the grid.
         */
        public boolean showCameraTile = true;

        public Builder(WeakReference<Context> contextWeakReference) {
            this.contextWeakReference = contextWeakReference;
        }

        public void start(OnSelectedListener listener) {
            onSelectedListener = listener;
            selectType = SelectType.SINGLE;
            Context context = contextWeakReference.get();
            if (context != null) startInternal(context);
        }

        public void startMultiImage(OnMultiSelectedListener listener) {
            onMultiSelectedListener = listener;
            selectType = SelectType.MULTI;
            Context context = contextWeakReference.get();
            if (context != null) startInternal(context);
        }

        public void startInternal(Context context) {
            TedImagePickerActivity.pending = this;
            context.startActivity(new Intent(context, TedImagePickerActivity.class));
        }
    }
}
