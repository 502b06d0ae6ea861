/*
 * Talks to one media host through a shared Ktor client. It streams a file from a URL to local
 * storage while reporting percentage progress through a flow, and it fetches the host's metadata
 * JSON. Both calls use the same client, which throws on non-success statuses. Failures therefore
 * reach callers through the catch blocks, as an Error item or a null result.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.request
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.Json

object ServerConnection {
    const val baseUrl = "https://media-host.example/"
    private const val metaSuffix = "meta.json"
    /**
     * Shared by both calls. The JSON settings let metadata with extra fields or loosely formatted
     * values still parse.
     */
    private val httpClient = HttpClient {
        // A missing file is an error, not a body to save.
        expectSuccess = true
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                prettyPrint = true
            })
        }
    }

    fun downloadFileToFlow(file: File, url: String): Flow<DownloadResult> {
        return callbackFlow {
            try {
                val request = httpClient.prepareRequest {
                    url(url)
                    method = HttpMethod.Get
                    // Percent is bytes so far times 100 over the total, e.g. 512 of 2048 bytes
                    // gives 25. trySend does not suspend, so an update is dropped if the flow's
                    // buffer is full.
                    onDownload { bytesSentTotal, contentLength ->
                        trySend(DownloadResult.Progress((bytesSentTotal * 100 / contentLength).toInt()))
                    }
                }
                val response: HttpResponse = request.execute()
                val channel: ByteReadChannel = response.bodyAsChannel()
                // Written through a stream that is closed before the flow completes, so the file is
                // whole when collectors see the end.
                file.outputStream().use { channel.copyTo(it) }

                // A successful download sends no item of its own, so completion without an Error
                // means the file was saved.
                close()
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures reach collectors as an Error item instead of an exception, then the
                // flow completes.
                trySend(
                    DownloadResult.Error("failed to get file")
                )
                close()
            }
            // callbackFlow requires awaitClose, which keeps the producer alive until the channel
            // is closed or the collector cancels.
            awaitClose {
                close()
            }
        }
    }

    suspend fun getMetaData(): MetaData? {
        try {
            val response: HttpResponse = httpClient.request {
                url(serverUrl("${baseUrl}${metaSuffix}"))
                method = HttpMethod.Get
            }
            return response.body<MetaData?>()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
