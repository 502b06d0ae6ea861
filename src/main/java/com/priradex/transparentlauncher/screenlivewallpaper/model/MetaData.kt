/*
 * Plain serializable holders and small types shared by the download, video and wallpaper code.
 * EngineVideos' count and prefix together produce the remote names: with count 3 and prefix "v",
 * the files are v1.mp4, v2.mp4 and v3.mp4, and count 0 means there are none.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import kotlinx.serialization.Serializable

/**
 * What the server's meta.json describes: the rain frames, the live and rain videos (file names
 * on the server) and the wallpaper engine's extra videos. Every field has a default, so a partial
 * document still decodes.
 */
@Serializable
data class MetaData(
    var rainFrames: RainFrames = RainFrames(),
    var liveVideos: List<String> = emptyList(),
    var rainVideos: List<String> = emptyList(),
    var engine: EngineVideos = EngineVideos()
)

/** Remote engine videos, named prefix + N + ".mp4" for N in 1..count. */
@Serializable
data class EngineVideos(
    var count: Int = 0,
    var prefix: String = ""
)

/** One live wallpaper video of the more-walls lists. */
class LiveWallpaper(val name: String)

/** What a download reports while it runs; success is the flow completing. */
sealed class DownloadResult {
    data class Progress(val progress: Int) : DownloadResult()
    data class Error(val message: String) : DownloadResult()
}

/** Told once the smoke frames have been unpacked. */
interface FramesGrabber {
    fun onFramesGrabbed()
}
