// Stand-in for LightCompressor's CompressionListener (the library is not served): the events the
// app's VideoCompressCallback receives, one index per video.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}
