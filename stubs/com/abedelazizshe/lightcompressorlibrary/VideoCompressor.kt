// Stand-in for LightCompressor's VideoCompressor (the library is not served): does not re-encode.
// Each picked video (a file: or content: uri) is copied to a new file in the app's "saveAt" folder
// (under its external files, else its cache); the listener hears onStart, onProgress as the copy
// advances, and onSuccess with the copy's path and size, or onFailure when the video cannot be
// read; all on a background thread, as the library reports from its worker.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

/**
 * Copies each video unchanged instead of re-encoding it, unlike LightCompressor, which compresses
 * it; the reported progress tracks the copy.
 */
object VideoCompressor {
    @Volatile
    private var cancelled = false

    /**
     * isStreamable and configureWith are ignored here, while the library uses them to shape its
     * output.
     */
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
                    val file = copy(appContext, uri, saveAt, index) { listener.onProgress(index, it) }
                    listener.onSuccess(index, file.length(), file.absolutePath)
                } catch (e: Exception) {
                    android.util.Log.w("VideoCompressor", "cannot compress $uri", e)
                    listener.onFailure(index, e.message ?: "cannot read video")
                }
            }
        }.start()
    }

    @JvmStatic
    fun cancel() {
        cancelled = true
    }

    private fun copy(context: Context, uri: Uri, saveAt: String?, index: Int, progress: (Float) -> Unit): File {
        val input = if (uri.scheme == null || uri.scheme == "file") {
            val source = File(uri.path ?: throw IllegalArgumentException("no path in $uri"))
            if (!source.exists()) throw IllegalArgumentException("no such video $source")
            source.inputStream()
        } else {
            context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("cannot open $uri")
        }
        val total = if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).length()
        else runCatching { context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: -1L
        val dir = File(context.getExternalFilesDir(null) ?: context.cacheDir, saveAt ?: "videos")
        dir.mkdirs()
        val out = File(dir, "VID_" + System.currentTimeMillis() + "_" + index + ".mp4")
        input.use { inp ->
            out.outputStream().use { o ->
                val buf = ByteArray(64 * 1024)
                var done = 0L
                while (true) {
                    if (cancelled) throw IllegalStateException("cancelled")
                    val n = inp.read(buf)
                    if (n < 0) break
                    o.write(buf, 0, n)
                    done += n
                    if (total > 0) progress(Math.min(100f, done * 100f / total))
                }
            }
        }
        progress(100f)
        return out
    }
}
