/*
 * Marks frame extraction as finished and notifies the frame grabber, if one is set.
 */
package app.video.decompress

import com.priradex.transparentlauncher.screenlivewallpaper.model.supporter

/**
 * Called on the main thread after every extraction attempt, even a failed one.
 */
internal fun generateFrames(){
    supporter.framesGenerated = true
    supporter.framesGrabber?.onFramesGrabbed()
}
