package app.video.decompress

import android.content.Context
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun Context.decompileVideos(videos:Array<String>) {
    // One extraction for the whole app: the Application starts the same one.
    supporter.startDecompilingVideos(this, videos)
}

/** The splash's launch block: [names]' frames through [context] (the completion is unused). */
class DecompileVideosCoroutine(
    private val names: Array<String>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = context.decompileVideos(names)
}
