/*
 * Shows a numbered run of rain frames in a RecyclerView, one image per position. Each bind turns
 * the position into a file name and loads that frame with Glide. It reads the frame from a private
 * files folder when it is there, and from a built link otherwise. A downloaded bitmap is saved to
 * that folder so later binds read it from disk. Taps and long taps pass the holder's current
 * position to onItemClicked.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.priradex.transparentlauncher.screenlivewallpaper.R
import databinding.FrameItemBinding
import java.io.File

class NewRainFramesAdapter(private val rainFrames: RainFrames, private val onItemClicked: (Int, Boolean) -> Boolean) : RecyclerView.Adapter<NewRainFramesAdapter.RainFramesViewHolder>() {
    class RainFramesViewHolder(itemView: View, onItemClicked: (Int, Boolean) -> Boolean) : RecyclerView.ViewHolder(itemView) {
        init {
            // layoutPosition is read when the tap happens, so the callback gets the item's current
            // place in the layout. The plain click drops the Boolean result.
            itemView.setOnClickListener { onItemClicked(layoutPosition, false) }
            // For a long press, the callback's result goes back to the view as whether the press
            // was consumed.
            itemView.setOnLongClickListener { onItemClicked(layoutPosition, true) }
        }
        fun bind(position: Int) {
            val itemBinding = FrameItemBinding.bind(itemView)
            val context = itemBinding.root.context

            val rainFramesHome = File(context.filesDir, "rain_frames/pv")
            // Positions start at zero but names start at one: position 0 with prefix "f" gives
            // f1.jpg.
            val rainFramesFile = File(rainFramesHome, supporter.metaData.rainFrames.prefix + (position + 1) + ".jpg")
            val rainFramesLink = serverUrl("https://cdn.example/rain_frames/pv/" + "/" + rainFramesFile.name)

            val fileProgressSpinner = CircularProgressDrawable(context)
            fileProgressSpinner.setStrokeWidth(10.toFloat())
            fileProgressSpinner.centerRadius = 50.toFloat()
            fileProgressSpinner.start()


            // If the folder is missing and cannot be made, no load starts, and a recycled view
            // keeps its old image.
            if (rainFramesHome.exists() || rainFramesHome.mkdirs()) Glide.with(itemBinding.image).asBitmap().placeholder(fileProgressSpinner).load(if (rainFramesFile.exists()) rainFramesFile else rainFramesLink).into(object : BitmapImageViewTarget(itemBinding.image) {
                override fun setResource(resource: Bitmap?) {
                    // A null bitmap is ignored, so the view is never set to it. The existence
                    // check stops a frame read from disk from being written again.
                    if (resource != null) {
                        // Keep a local copy of the downloaded frame
                        if (!rainFramesFile.exists()) rainFramesFile.writeBitmap(resource, quality = 90)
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
     * Positions 0 to count-1 map to files numbered 1 to count.
     */
    override fun getItemCount(): Int = rainFrames.count

    override fun onBindViewHolder(holder: RainFramesViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RainFramesViewHolder {
        return RainFramesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.frame_item, parent, false), onItemClicked
        )
    }

}
