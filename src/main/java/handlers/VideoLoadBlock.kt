/*
 * Runs as a coroutine block off the main thread to build the player for the chosen video. It then
 * posts the result to the UI thread, where the activity's state decides whether the player is
 * kept, started or released.
 */
package handlers

import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.VideoWallpaperActivity
import engine.VideoEngine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import media.VideoPlayer

/**
 * VideoWallpaperActivity's loading block, run on Dispatchers.IO: prepares the chosen video there,
 * then hands the player to the screen on the main thread, playing if the screen is already
 * resumed and released if it is already gone.
 */
class VideoLoadBlock(
    private val activity: VideoWallpaperActivity,
    completion: Continuation<*>?,
    id: Int,
) : (CoroutineScope, Continuation<*>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        val player = try {
            VideoPlayer(activity, Uri.parse(VideoEngine.chosenVideo(activity)))
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the screen gets no player and the error is only logged.
            return Unit
        }
        activity.runOnUiThread {
            // The screen may have closed while loading; releasing here keeps the player from
            // outliving it.
            if (activity.isDestroyed) {
                player.release()
                return@runOnUiThread
            }
            activity.player = player
            player.setDisplay(activity.binding.videoSurface.holder)
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) player.start()
        }
        return Unit
    }
}
