/*
 * Serves a temporary folder with LocalMediaServer on a free port and checks ServerConnection
 * against it. supporter.getUrl must turn a live_vids file into the server's URL.
 * downloadFileToFlow must copy all 300,000 bytes exactly while emitting only progress, and a
 * missing file must end its flow with an error.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localserver.LocalMediaServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.priradex.transparentlauncher.screenlivewallpaper.idleUntil

@RunWith(RobolectricTestRunner::class)
class ServerConnectionTest {

    @Test
    fun aLiveVideoIsDownloadedWithProgressAndAMissingOneIsAnError() {
        val root = Files.createTempDirectory("media").toFile()
        // Each byte follows its index modulo 256, so index 300 holds 44. Any shifted or dropped
        // chunk then changes the compared contents.
        val video = ByteArray(300_000) { it.toByte() }
        File(root, "live_vids").mkdirs()
        File(root, "live_vids/clip.webm").writeBytes(video)
        val server = LocalMediaServer.start(root, 0)
        try {
            var url = ""
            // The URL arrives through a callback, so the test waits until it is set.
            supporter.getUrl("clip.webm", "live_vids") { url = it }
            idleUntil { url.isNotEmpty() }
            assertEquals(server.url() + "live_vids/clip.webm", url)

            val file = File(RuntimeEnvironment.getApplication().filesDir, "clip.webm")
            val results = runBlocking { ServerConnection.downloadFileToFlow(file, url).toList() }
            assertArrayEquals(video, file.readBytes())
            // progress updates only (they may be dropped when the collector lags), no error
            assertTrue(results.all { it is DownloadResult.Progress && it.progress in 0..100 })

            val missing = File(file.parentFile, "gone.webm")
            // the flow ends with the error
            val failed = runBlocking {
                // withTimeout caps the collection at ten seconds, so a flow that never completes
                // fails the test instead of hanging it.
                withTimeout(10_000) { ServerConnection.downloadFileToFlow(missing, server.url() + "live_vids/gone.webm").toList() }.last()
            }
            assertEquals(DownloadResult.Error("failed to get file"), failed)
        } finally {
            server.stop()
        }
    }
}
