/*
 * Lists rain frames stored as storage references, ordered by a list of keys and looked up in a
 * map. Each bind loads one frame with Glide. It reads the file of the same name in a private
 * folder when that file exists, and fetches the reference otherwise. Every loaded bitmap is then
 * written back to that file. Taps and long taps report the holder's current position through
 * onItemClicked.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.priradex.transparentlauncher.screenlivewallpaper.R
import databinding.FrameItemBinding
import com.google.firebase.storage.StorageReference
import java.io.File

class RainFramesAdapter(private var keys: ArrayList<String>, private var items: HashMap<String, StorageReference>, private val onItemClicked: (Int, Boolean) -> Boolean) : RecyclerView.Adapter<RainFramesAdapter.RainFramesViewHolder>() {

    /**
     * The long-press result is returned to the view as whether the press was consumed, while the
     * plain click drops it.
     */
    class RainFramesViewHolder(itemView: View, onItemClicked: (Int, Boolean) -> Boolean) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { onItemClicked(layoutPosition, false) }
            itemView.setOnLongClickListener { onItemClicked(layoutPosition, true) }
        }
        fun bind(item: StorageReference) {
            val itemBinding = FrameItemBinding.bind(itemView)
            val context = itemBinding.root.context

            val rainFramesHome = File(context.filesDir, "rain_frames/pv")
            // The local copy is named after the storage object, so each reference maps to one file
            // in the folder.
            val rainFramesFile = File(rainFramesHome, item.name)

            val fileProgressSpinner = CircularProgressDrawable(context)
            fileProgressSpinner.setStrokeWidth(10.toFloat())
            fileProgressSpinner.centerRadius = 50.toFloat()
            fileProgressSpinner.start()

            // If the folder cannot be made, no load starts and a recycled view keeps its previous
            // image.
            if (rainFramesHome.exists() || rainFramesHome.mkdirs()) GlideApp.with(itemBinding.image).asBitmap().placeholder(fileProgressSpinner).load(if (rainFramesHome.exists() && rainFramesFile.exists()) rainFramesFile else item).into(object : BitmapImageViewTarget(itemBinding.image) {
                override fun setResource(resource: Bitmap?) {
                    // Null bitmaps are skipped. The write runs on every load, even when the frame
                    // came from the local file itself.
                    if (resource != null) {
                        // Keep a local copy of the loaded frame
                        rainFramesFile.writeBitmap(resource, quality = 90)
                        super.setResource(resource)
                    }
                }
            })
        }

        companion object {
            /** A tap on a frame (the holder sets its own listener; this is the same call). */
            @JvmStatic
            fun dispatchClick(onItemClicked: (Int, Boolean) -> Boolean, holder: RainFramesViewHolder, view: View) {
                onItemClicked(holder.layoutPosition, false)
            }
        }
    }

    /**
     * The count follows keys, not items, so a key with no map entry still takes a slot.
     */
    override fun getItemCount(): Int = keys.size

    override fun onBindViewHolder(holder: RainFramesViewHolder, position: Int) {
        // For a key with no entry, bind is skipped and a recycled holder keeps its previous frame.
        items[keys[position]]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RainFramesViewHolder {
        return RainFramesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.frame_item, parent, false),
            onItemClicked
        )
    }

}
