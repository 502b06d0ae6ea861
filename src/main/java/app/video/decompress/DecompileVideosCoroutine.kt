package app.video.decompress

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.decompileVideos(videos:Array<String>) {
    for (item in videos) {
        // Each video is extracted in turn on the IO dispatcher, and every extraction ends by
        // notifying the frames listener.
        withContext(Dispatchers.IO){
            extractVideo(item)
        }
    }
}
