/*
 * Receives the video compressor's events for one slot and posts a runnable for each of them to the
 * host activity's UI thread, using the slot's progress TextView. On success it passes the
 * compressed file's path to uploadVideo for the same slot, so the upload starts only after
 * compression has finished.
 */
package tat.example.ildar.seer.groups

import app.handlers.ShareRunnable
import app.handlers.DismissDialogRunnable
import app.handlers.ProgressDialogRunnable
import app.ui.handlers.ViewActionRunnable

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import app.text.ProgressTextRunnable

import android.app.Activity
import android.util.Log
import android.widget.TextView

class VideoCompressCallback constructor(
    host: Group_Create_Message_Activity,
    slot: Int,
    hostActivity: Activity,
    progressTextView: TextView
) : CompressionListener {

    //application variable
    private val host: Group_Create_Message_Activity

    private val hostActivity: Activity
    private val slot: Int

    //UI variable
    private val progressTextView: TextView

    init {
        this.host = host
        this.hostActivity = hostActivity
        this.slot = slot
        this.progressTextView = progressTextView
    }

    override fun onStart(index: Int) {
        hostActivity.runOnUiThread(ShareRunnable(progressTextView, 1))
    }
    override fun onFailure(index: Int, failureMessage: String) {
        hostActivity.runOnUiThread(DismissDialogRunnable(progressTextView, 2))
    }
    override fun onProgress(index: Int, v: Float) {
        // The value is rounded and capped at 100; for example, 101.7 rounds to 102 and shows as
        // 100%.
        val rounded = Math.round(v)
        hostActivity.runOnUiThread(ProgressTextRunnable(2,progressTextView, (if(rounded>100) 100 else rounded).toString() + "%"))
    }
    override fun onCancelled(index: Int) {
        hostActivity.runOnUiThread(ProgressDialogRunnable(progressTextView, 2))

    }
    override fun onSuccess(v: Int, v1: Long, v2: String?) {
        Log.d("TAGG", "videoCompress i: $v")
        Log.d("TAGG", "videoCompress l: $v1")
        Log.d("TAGG", "videoCompress s: $v2")
        // v2 is the compressed output path. A null path throws here, before any upload starts.
        host.uploadVideo(slot, v2!!);
        hostActivity.runOnUiThread(ViewActionRunnable(progressTextView, 1))
    }

}
