/*
 * Confirms a comment dialog for a map point: the click starts the background task, copies the
 * input text into commentText, reports the event at the stored coordinates and mode with true, and
 * cancels the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

public final class SaveTextDialogListener implements DialogInterface.OnClickListener {
  public final tat.example.ildar.seer.Main_Activity activity;
  public final double latitude;
  public final double longitude;
  public final int mode;

  public SaveTextDialogListener(tat.example.ildar.seer.Main_Activity activity, double latitude, double longitude, int mode) {
    this.activity = activity;
    this.latitude = latitude;
    this.longitude = longitude;
    this.mode = mode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    this.activity.startBackgroundTask();
    if (this.activity.commentInput.getText().toString().length() > 0) {
      this.activity.commentText = this.activity.commentInput.getText().toString();
    } else {
      this.activity.commentText = "";
    }

    // commentText is written before reportSpeedEvent is called, because that method receives no
    // text argument of its own.
    this.activity.reportSpeedEvent(this.latitude, this.longitude, this.mode, true);
    dialog.cancel();
  }
}
