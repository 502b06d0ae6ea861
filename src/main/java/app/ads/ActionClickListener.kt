/*
 * A single click listener uses an integer code to drive one of three screens: advancing an intro
 * pager, saving the edited frame as a JPEG and opening its preview, or loading a native ad. The
 * target is cast to the activity type for its code, so a mismatched pair throws ClassCastException
 * on click.
 */
package app.ads

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.priradex.transparentlauncher.screenlivewallpaper.IntroActivity
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.ImagePreviewActivity
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity
import com.priradex.transparentlauncher.screenlivewallpaper.model.saveToFile
import com.priradex.transparentlauncher.screenlivewallpaper.model.toBitmap
import java.io.File

/**
 * Shared click listener; [action] selects which screen [target] is and what the click does there.
 */
class ActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action other than 0, 1 or 2 does nothing.
        when (action) {
            0 -> with(target as IntroActivity) {
                // Advance through the intro pages, finishing after the last one
                val next = getBinding().introPager.currentItem + 1
                // Pages 0 to 4 advance; on page 4, next is 5 and the intro finishes.
                if (next < 5)
                    getBinding().introPager.currentItem = next
                else finishIntro()
            }

            1 -> with(target as RainFramesActivity) {
                if (imagePicked) {
                    // While firstRun is true, a click with a picked image does nothing and shows
                    // no message.
                    if (!firstRun) {
                        Toast.makeText(this, "Please wait, we are saving your image", Toast.LENGTH_SHORT).show()
                        val folder = File(filesDir, "SavedFrames")
                        // The name is the current time in milliseconds, so each click normally
                        // gets a new file.
                        val file = File(folder, "${System.currentTimeMillis()}.jpg")
                        // The checks short-circuit: the folder must exist or be created, and any
                        // file with the same name is deleted before an empty one is created. If
                        // any step fails, nothing is saved and no error is shown.
                        if ((folder.exists() || folder.mkdirs())
                            && (!file.exists() || file.delete())
                            && file.createNewFile()
                        ) {
                            // The preview opens only when writing the card's bitmap reports
                            // success. It receives the absolute file path under the "path" extra.
                            if (binding.editorCard.toBitmap().saveToFile(file)) {
                                startActivity(Intent(applicationContext, ImagePreviewActivity::class.java).putExtra("path", file.absolutePath))
                            }
                        }
                    }
                } else Toast.makeText(this, "Please pick an image to continue", Toast.LENGTH_SHORT).show()
            }
            2 -> with(target as SmokeSettingsActivity){
                // Nothing is checked first, so every click calls loadNativeAd again.
                loadNativeAd()
            }
        }
    }
}
