/*
 * Inflates the preview layout itself and wraps its parts in an ItemBinding. It then shows the
 * decoded file and wires the two buttons, both given the same path.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.MultiClickListener
import app.click.SwitchClickListener
import app.ui.binding.ItemBinding
import com.priradex.transparentlauncher.screenlivewallpaper.R
import java.io.File

/**
 * A rain frame just saved (the file at extra "path"), with buttons to set it as the wallpaper and
 * to share it.
 */
class ImagePreviewActivity : AppCompatActivity() {

    @JvmField
    var binding: ItemBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_image_preview, null, false) as ConstraintLayout
        binding = ItemBinding(
            root, root.findViewById(R.id.preview_background), root.findViewById(R.id.preview_buttons),
            root.findViewById(R.id.fab_set_wallpaper), root.findViewById(R.id.fab_share_frame),
            root.findViewById(R.id.preview_image)
        )
        setContentView(root)

        // Without the extra the screen finishes at once, before any button gets a listener.
        val path = intent.getStringExtra("path") ?: return finish()
        // decodeFile returns null for a file it cannot read or decode, which leaves the image view
        // blank.
        binding!!.previewImage.setImageBitmap(BitmapFactory.decodeFile(path))
        binding!!.primaryFab.setOnClickListener(MultiClickListener(this, path, 0))
        binding!!.secondaryFab.setOnClickListener(SwitchClickListener(this, File(path), 0))
    }
}
