/*
 * Routes clicks from several screens through one listener, picking the action by type. Type 0
 * shares the saved frame on the pager's current page as a content URI. Type 1 pauses the tapped
 * video and shows an image over it. Types 2 and 3 hand the callback, holder and view to static
 * handlers on the two adapter view holders. Any other type goes to Supporter's update-button
 * handler.
 */
package app.click

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.VideoView

import androidx.core.content.FileProvider

import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SavedFramesActivity
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity
import com.priradex.transparentlauncher.screenlivewallpaper.model.MoreLiveAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.SavedFramesAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.Supporter

import p4.DialogBinding

import java.io.File

/**
 * processor and viewHolder are untyped; the types each branch casts them to depend on type, so a
 * mismatched pair fails with ClassCastException on click, not at construction.
 */
class ActionClickListener(val processor: Any, val viewHolder: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val processor = processor as Array<File>
                val viewHolder = viewHolder as
                        SavedFramesActivity

                // The shared file is picked by the pager's current index, so the array must be
                // ordered like the pager pages; an index past its end throws.
                val file = processor[viewHolder.binding.viewPager.currentItem]
                val shareIndent = Intent(Intent.ACTION_SEND)
                shareIndent.type = "image/*"
                // getUriForFile needs the authority to match a declared provider whose paths cover
                // the file, otherwise it throws IllegalArgumentException.
                shareIndent.putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        viewHolder,
                        "com.priradex.transparentlauncher.screenlivewallpaper.provider",
                        file
                    )
                )
                shareIndent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Shared via " + viewHolder.resources.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + viewHolder.packageName
                )
                // Granting read permission lets the receiving app open the content URI.
                shareIndent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A chooser makes the system show the app picker each time instead of reusing a
                // default target.
                Intent.createChooser(shareIndent, "Select").apply {
                    viewHolder.startActivity(this)
                }
            }

            1 -> {
                val processor = processor as SmokeSettingsActivity

                val viewHolder = viewHolder as DialogBinding

                // Pause the tapped video and show the image over it
                (v as VideoView).pause()
                (viewHolder.imageView as ImageView).setVisibility(View.VISIBLE)
            }

            2 -> {
                // Cases 2 and 3 differ only in which holder class handles the click.
                val processor = processor as (Int, Boolean) -> Boolean

                val viewHolder = viewHolder as MoreLiveAdapter.MoreLiveViewHolder
                MoreLiveAdapter.MoreLiveViewHolder.onItemClick(processor, viewHolder, v)
            }

            3 -> {
                val processor = processor as (Int, Boolean) -> Boolean

                val viewHolder = viewHolder as SavedFramesAdapter.SavedFramesViewHolder
                SavedFramesAdapter.SavedFramesViewHolder.handleClick(processor, viewHolder, v)
            }

            else -> {
                // Any type outside 0 to 3 lands here, so an unexpected type value shows up as a
                // cast failure unless the arguments are a Supporter and an Activity.
                val processor = processor as Supporter

                val viewHolder = viewHolder as Activity
                Supporter.onUpdateButtonClick(processor, viewHolder, v)
            }

        }
    }
}
