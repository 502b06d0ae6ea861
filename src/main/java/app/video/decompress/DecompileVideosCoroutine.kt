package app.video.decompress

import android.content.Context
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter

suspend fun Context.decompileVideos(videos:Array<String>) {
    // One extraction for the whole app: the Application starts the same one.
    supporter.startDecompilingVideos(this, videos)
}
