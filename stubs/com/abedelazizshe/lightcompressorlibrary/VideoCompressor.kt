// Stand-in for LightCompressor's VideoCompressor (the library is not served): does not re-encode.
// Each picked video is handed on unchanged: a file: uri as its own path, a content: uri copied to a
// file in the app's cache. The listener hears onStart, onProgress(100) and onSuccess with that
// path and its size, or onFailure when the video cannot be read; all on a background thread, as
// the library reports from its worker.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

object VideoCompressor {
    @Volatile
    private var cancelled = false

    @JvmStatic
    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean = false,
        saveAt: String? = null,
        listener: CompressionListener,
        configureWith: Configuration
    ) {
        cancelled = false
        val appContext = context.applicationContext ?: context
        Thread {
            uris.forEachIndexed { index, uri ->
                if (cancelled) {
                    listener.onCancelled(index)
                    return@forEachIndexed
                }
                listener.onStart(index)
                try {
                    val file = toFile(appContext, uri, index)
                    listener.onProgress(index, 100f)
                    listener.onSuccess(index, file.length(), file.absolutePath)
                } catch (e: Exception) {
                    listener.onFailure(index, e.message ?: "cannot read video")
                }
            }
        }.start()
    }

    @JvmStatic
    fun cancel() {
        cancelled = true
    }

    private fun toFile(context: Context, uri: Uri, index: Int): File {
        if (uri.scheme == null || uri.scheme == "file") {
            val file = File(uri.path ?: throw IllegalArgumentException("no path in $uri"))
            if (!file.exists()) throw IllegalArgumentException("no such video $file")
            return file
        }
        val out = File(context.cacheDir, "picked_video_" + System.currentTimeMillis() + "_" + index + ".mp4")
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("cannot open $uri")
        input.use { inp -> out.outputStream().use { inp.copyTo(it) } }
        return out
    }
}
