package app.click

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity
import com.priradex.transparentlauncher.screenlivewallpaper.model.writeBitmap

import com.bumptech.glide.request.target.BitmapImageViewTarget

import java.io.File

/**
 * Shows the loaded bitmap, saves it to [file] if it is not there yet and hides the loading views.
 */
class CachingBitmapTarget(val file: File, val activity: RainFramesActivity, view: ImageView) :
    BitmapImageViewTarget(view) {

    /**
     * A null bitmap changes nothing, and the loading views stay visible.
     */
    override fun setResource(resource: Bitmap?) {
        if (resource != null) {
            // An existing file is never overwritten, so the first saved copy is kept.
            if (!file.exists()) {
                file.writeBitmap(resource, quality = 90)
            }
            super.setResource(resource)

            activity.binding.loadingView.setVisibility(View.GONE)
            activity.binding.loadingOverlay.setVisibility(View.GONE)
        }
    }
}
