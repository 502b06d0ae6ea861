package app.video.decompress

import android.content.Context
import android.util.Log
import com.priradex.transparentlauncher.screenlivewallpaper.model.copyInputStreamToFile
import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.extractVideo(videoName:String) {
    // The flag is cleared first, and the finally block always sets it again, even when extraction
    // throws or returns early.
    supporter.framesGenerated = false
    try {
        extractZip(videoName)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally{
        withContext(Dispatchers.Main){
            generateFrames()
        }
    }
}

private fun Context.extractZip(
    videoName: String
){

    val file = File(filesDir, videoName)

    // Frames go into a folder named after the video under filesDir. If it cannot be created,
    // nothing is extracted.
    if(!file.exists() && !file.mkdirs())
        return

    val mediaTempFile: File = File.createTempFile(videoName, "zip")

    // The video frames are shipped as a zip archive under a ".targa" asset name; the copy is
    // deleted once it has been read, or could not be made.
    if (!mediaTempFile.copyInputStreamToFile(assets.open("$videoName.targa"))) {
        mediaTempFile.delete()
        return
    }

    ZipFile(mediaTempFile).use { zip ->
        zip.entries().asSequence().forEach { entry ->
            val inputStream = zip.getInputStream(entry)
            inputStream.use { input -> // Ensure the InputStream is closed
                val mediaFile = File(file, entry.name)
                // An existing frame file is kept as it is rather than rewritten; a failed copy is
                // deleted, so the next run writes it again.
                if(!mediaFile.exists()){
                    if(mediaFile.createNewFile()){
                        if(mediaFile.copyInputStreamToFile(input)){
                            Log.d("retriever", "file added @ ${mediaFile.absolutePath};")
                        } else mediaFile.delete()
                    }
                } else Log.d("retriever", "file already present @ ${mediaFile.absolutePath};")
                // Only frames on disk are added to the frame list.
                if (mediaFile.exists()) supporter.smokeVideoFrames.add(mediaFile)
            }
        }
    }
    mediaTempFile.delete()
}
