/*
 * Completes a suspended HTTP request from OkHttp's asynchronous callback by resuming the held
 * continuation with either a RequestComplete or an exception. Unsuccessful status codes and I/O
 * errors reach the caller as IOExceptions. A successful body is read in 8192-byte chunks, into an
 * in-memory Buffer or, when Cache-Control is present without no-cache, into the given file. While
 * a file is written, a state flow of bytes read feeds a debounced coroutine on the client's IO
 * dispatcher that logs percent progress.
 */
package com.unity3d.services.core.network.core

import com.unity3d.services.core.log.DeviceLog
import com.unity3d.services.core.network.model.HttpRequest
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import kotlin.Result
import kotlin.coroutines.resumeWithException

internal class RequestCallback(
    private val continuation: CancellableContinuation<OkHttp3Client.RequestComplete>,
    private val client: OkHttp3Client,
    private val file: File,
    private val request: HttpRequest,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    @OptIn(FlowPreview::class)
    override fun onResponse(call: Call, response: Response) {
        // Non-2xx responses are closed here because no body is handed on; the caller only sees the
        // status code in the exception message.
        if (!response.isSuccessful) {
            response.close()
            continuation.resumeWithException(IOException("Network request failed with code ${response.code}"))
            return
        }
        // Declared outside try so the catch block can close the file sink and stop progress
        // logging when a read fails midway.
        var cacheSink: BufferedSink? = null
        var downloadProgressLoggingJob: Job? = null
        try {
            response.body?.let { body ->
                val fileLength = body.contentLength()
                val sink: Buffer = Buffer()
                // Responses that may be cached are streamed into the file instead of memory
                if (response.header("Cache-Control") != null && response.header("Cache-Control")?.contains("no-cache") == false) {
                    if (file.exists().not()) {
                        file.createNewFile()
                    }
                    cacheSink = file.sink().buffer()
                }
                var total = 0L
                // Progress is tracked only for file downloads; in-memory reads get no flow and no
                // logging job.
                val progressFlow = if (cacheSink != null) MutableStateFlow(0L) else null
                downloadProgressLoggingJob = progressFlow?.let {
                    // Example: with fileLength 1000 and 250 bytes read when the 300 ms quiet
                    // period ends, 250f/1000*100 gives 25%. An unknown length (contentLength
                    // returns -1) or zero bytes read are filtered out, so nothing is logged for
                    // them.
                    it.debounce(300)
                        .filter { bytes -> bytes > 0 && fileLength > 0 }
                        .map { bytes -> (bytes.toFloat() / fileLength * 100).toInt() }
                        .onEach { progress ->
                            DeviceLog.debug("Downloaded $progress% of ${request.baseURL}")
                        }
                        .launchIn(CoroutineScope(client.dispatchers.io))
                }
                val source = body.source()
                // Reading straight into the sink's own buffer lets flush() push each chunk to the
                // file without an extra copy.
                val readBuffer = cacheSink?.buffer ?: sink
                // read returns -1 at end of stream, which ends the sequence; every other value is
                // the byte count just read.
                generateSequence { source.read(readBuffer, 8192) }
                    .takeWhile { it != -1L }
                    .forEach {
                        total += it
                        // Flushing after each chunk keeps the sink's buffer from holding the whole
                        // body.
                        cacheSink?.flush()
                        progressFlow?.value = total
                    }
                cacheSink?.close()
                downloadProgressLoggingJob?.cancel()
                source.close()
                body.close()
                continuation.resumeWith(
                    Result.success(
                        OkHttp3Client.RequestComplete(
                            response = response,
                            body = when (cacheSink) {
                                // In-memory bodies are returned as bytes; cached ones as the file
                                // itself, whose sink is already closed.
                                null -> sink.readByteArray()
                                else -> file
                            }
                        )
                    )
                )
            } ?: continuation.resumeWith(Result.success(OkHttp3Client.RequestComplete(response = response)))
        } catch (e: IOException) {
            downloadProgressLoggingJob?.cancel()
            // runCatching keeps a second failure while closing from replacing the original
            // exception passed to the continuation.
            runCatching { cacheSink?.close() }
            response.close()
            continuation.resumeWithException(e)
        }
    }

}
