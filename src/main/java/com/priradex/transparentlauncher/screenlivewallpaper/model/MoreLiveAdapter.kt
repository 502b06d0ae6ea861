/*
 * Lists live-wallpaper videos; each row has a thumbnail, a silent looping preview and a button
 * that opens the system live wallpaper preview for that video. The adapter inflates rows and
 * passes each item name to its view holder. bind picks a thumbnail, asks supporter.getUrl for an
 * address, and downloadFile fetches the video into filesDir/live_walls on an IO coroutine.
 * downloadFile reports through the holder's flow of Result, and a collector started in bind shows
 * the preview on Success. applyLiveWallpaper saves the file's content URI in shared preferences
 * and switches between two wallpaper service components.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoBinding
import com.bumptech.glide.Glide
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyOtherVideoWallpaperService
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.AnyVideoWallpaperService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.nio.channels.Channels

/**
 * getItemCount reads items directly, so a replaced list only shows after the adapter is notified.
 * type is handed to every holder and from there to supporter.getUrl.
 */
class MoreLiveAdapter(
    var items: List<String>,
    private var type: String = "rain_live_walls",
    private val onItemClicked: ((pos: Int, isLongClick: Boolean) -> Boolean)
) : RecyclerView.Adapter<MoreLiveAdapter.MoreLiveViewHolder>() {

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: MoreLiveViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MoreLiveViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.more_live_page, parent, false)
        return MoreLiveViewHolder(view, type, onItemClicked)
    }

    /**
     * A holder is reused for many items; bind resets its flow and preview job each time.
     */
    class MoreLiveViewHolder(
        itemView: View,
        val type: String,
        onItemClicked: ((pos: Int, isLongClick: Boolean) -> Boolean),
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set to None on each bind and keeps only the latest value, so a collector started later in
         * bind still receives a Success emitted before it subscribed.
         */
        private val _downloadedFlow: MutableStateFlow<Result> = MutableStateFlow(Result.None())
        private val downloadedFlow get() = _downloadedFlow as StateFlow<Result>
        /**
         * Holds the collector for the item bound last; the next bind cancels it.
         */
        private var previewJob: Job? = null

        companion object {
            /**
             * Does nothing if the file is missing. The URI is written to "prefs_wall" before the
             * class name is resolved, so it stays saved even when the method returns early.
             */
            @JvmStatic
            fun applyLiveWallpaper(file: File, context: Context) {
                if (file.exists()) {
                    val vidUri =
                        FileProvider.getUriForFile(
                            context,
                            "com.priradex.transparentlauncher.screenlivewallpaper.provider",
                            file
                        )
                    val pref = context.getSharedPreferences("prefs_wall", Context.MODE_PRIVATE)
                    pref.edit().putString("any_vid", vidUri.toString()).apply()
                    // Alternates between the two wallpaper services on each apply
                    val any = pref.getBoolean("any", true)
                    val className = (if (any) {
                        AnyVideoWallpaperService::class.java
                    } else {
                        AnyOtherVideoWallpaperService::class.java
                    }).canonicalName ?: return
                    pref.edit().putBoolean("any", !any).apply()
                    val intent = Intent()
                    // This action with EXTRA_LIVE_WALLPAPER_COMPONENT opens the system preview for
                    // the named service.
                    intent.action = WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
                    val componentName =
                        ComponentName("com.priradex.transparentlauncher.screenlivewallpaper", className)
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        componentName
                    )
                    // If no activity can handle the intent, the user sees a toast instead of a
                    // crash.
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            context,
                            "Your device does not support the Livewallpaper",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            /**
             * The click result is not used; only the long click passes its Boolean on.
             */
            fun onItemClick(
                onItemClicked: ((pos: Int, isLongClick: Boolean) -> Boolean),
                holder: MoreLiveViewHolder,
                view: View,
            ) {
                onItemClicked(holder.layoutPosition, false)
            }

            @JvmStatic
            fun onItemLongClick(
                onItemClicked: ((pos: Int, isLongClick: Boolean) -> Boolean),
                holder: MoreLiveViewHolder,
                view: View,
            ): Boolean {
                // Returning true tells Android the long press was consumed.
                return onItemClicked(holder.layoutPosition, true)
            }

        }

        init {
            // The holder is passed in, so layoutPosition is read at click time and stays right
            // after the row is reused.
            itemView.setOnClickListener { view -> onItemClick(onItemClicked, this, view) }
            itemView.setOnLongClickListener { view -> onItemLongClick(onItemClicked, this, view) }
        }

        private fun downloadFile(url: java.net.URL, path: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // runCatching drops anything that gets past the inner catch, so the coroutine ends
                // without rethrowing.
                runCatching {
                    try {
                        val f = File(path)
                        if (f.exists()) {
                            // Example: a remote length of 5,000,000 against a 3,000,000-byte local
                            // file deletes the file and downloads it again.
                            val size = url.openConnection().contentLength
                            // A matching length counts as already downloaded. If no length comes
                            // (-1, also when offline), the local file is kept and fetched again
                            // over itself.
                            if (size.toLong() == f.length()) {
                                _downloadedFlow.emit(Result.Success())
                                return@launch
                            } else if (size >= 0) f.delete()
                        }
                        val directory = f.parentFile
                        // The parent must exist or be created; otherwise Error is reported and
                        // nothing is fetched.
                        if (directory == null || (directory.exists().not() && directory.mkdirs().not())) {
                            _downloadedFlow.emit(Result.Error("Folder not found and attempt to creating new folder has failed"))
                            return@launch
                        }
                        f.createNewFile()
                        // FileOutputStream truncates the file, and transferFrom copies the stream
                        // in from position 0. The use blocks close the stream, channel and file
                        // whether or not the copy succeeds.
                        url.openStream().use { stream ->
                            Channels.newChannel(stream).use { rbc ->
                                FileOutputStream(path).use { fos -> fos.channel.transferFrom(rbc, 0, Long.MAX_VALUE) }
                            }
                        }
                        _downloadedFlow.emit(Result.Success())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        _downloadedFlow.emit(Result.Error(ex.message))
                    }
                }
            }
        }

        /**
         * Any exception is printed, and the row stays as far as it got.
         */
        fun bind(itemName: String) {
            try {
                val b = VideoBinding.bind(itemView)
                val context = b.root.context
                var fName = itemName
                // Any name containing "plam_tree" becomes "palm_tree.webm", e.g.
                // "plam_tree_2.webm", so the file lookup and the thumbnail both use that name.
                if (fName.contains("plam_tree")) fName = "palm_tree.webm"
                val dir = File(context.filesDir, "live_walls")
                val file = File(dir, fName)
                // A downloaded file is passed to Glide itself; otherwise a bundled drawable
                // matches the name, and unknown names fall back to thumb_ocean.
                val thumbDrawable =
                    if (file.exists()) file else when (fName) {
                        "rain.webm" -> R.drawable.thumb_rain
                        "timelapse.webm" -> R.drawable.thumb_timelapse
                        "sunrise.webm" -> R.drawable.thumb_sunrise
                        "moon.webm" -> R.drawable.thumb_moon
                        "bird_2.webm" -> R.drawable.thumb_bird
                        "beach.webm" -> R.drawable.thumb_beach
                        "bridge.webm" -> R.drawable.thumb_bridge
                        "palm_tree.webm" -> R.drawable.thumb_palm
                        else -> R.drawable.thumb_ocean
                    }
                Glide.with(b.root).load(thumbDrawable).placeholder(R.drawable.loading_img)
                    .into(b.thumbnail)
                // Replaced on every bind, so the button always applies the file of the item shown
                // now.
                b.setAsButton.setOnClickListener() { applyLiveWallpaper(file, context) }
                // The preview and the download start only if the folder exists or can be created;
                // the thumbnail and button are set either way.
                if (dir.exists() || dir.mkdirs()) {
                    // The previous item's collector and state go, and its preview is hidden.
                    previewJob?.cancel()
                    _downloadedFlow.value = Result.None()
                    b.videoView.visibility = View.GONE
                    // The collector runs off the main thread, so the VideoView changes below
                    // switch to Main.
                    previewJob = CoroutineScope(Dispatchers.Default).launch {
                        downloadedFlow.collect {
                            when (it) {
                                is Result.Success -> {
                                    Log.d(
                                        "MoreLiveAdapter",
                                        "bind: download done ${file.length()} ${file.absolutePath}"
                                    )
                                    // Uses the same FileProvider authority as applyLiveWallpaper.
                                    val fileUri = FileProvider.getUriForFile(
                                        context,
                                        "com.priradex.transparentlauncher.screenlivewallpaper.provider",
                                        file
                                    )
                                    withContext(Dispatchers.Main) {
                                        b.videoView.setVideoURI(fileUri)
                                        // Playback starts only once the video is prepared, muted
                                        // and looping.
                                        b.videoView.setOnPreparedListener {
                                            it.setVolume(0f, 0f)
                                            it.isLooping = true
                                            it.start()
                                        }
                                        b.videoView.visibility = View.VISIBLE
                                    }
                                }

                                is Result.None -> {
                                    Log.d("MoreLiveAdapter", "bind: None")
                                }

                                is Result.Error -> {
                                    Log.d("MoreLiveAdapter", "bind: ${it.message}")
                                }
                            }
                        }
                    }
                    // The URL string from the callback goes to downloadFile with this item's file
                    // path.
                    supporter.getUrl(fName, type) { url ->
                        downloadFile(URL(url), file.absolutePath)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }
}
