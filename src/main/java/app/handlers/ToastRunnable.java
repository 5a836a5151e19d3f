/*
 * Shows a custom toast for the main activity. Kind 0 only posts a MultiServiceRunnable with the
 * same message to the UI thread. Any other kind shows the toast directly and replaces the one
 * currently held in currentToast.
 */
package app.handlers;

import android.view.Gravity;
import android.view.WindowManager;

import tat.example.ildar.seer.Main_Activity;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final Main_Activity target;
    public final String message;

    public ToastRunnable(Main_Activity target, String message,int kind) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        Main_Activity target = this.target;
        String message = this.message;
        switch (kind) {
            case 0:
                // Nothing is shown here; the message is handed on to MultiServiceRunnable with
                // kind 0 on the UI thread.
                target.runOnUiThread(new MultiServiceRunnable(0,target, message));
                break;
            default:
                try {
                    // A finishing activity gets no toast. A BadTokenException from a window that
                    // is already gone is caught, and the toast is skipped.
                    if (!target.isFinishing()) {
                        // The previous toast is cancelled first, so at most one toast from this
                        // path is on screen, and currentToast always holds the latest one.
                        if (target.currentToast != null) {
                            target.currentToast.cancel();
                        }
                        target.currentToast = Main_Activity.CustomToast.makeCustomToast(target, message);
                        target.currentToast.setGravity(Gravity.CENTER, 0, 0);
                        target.currentToast.show();
                    }
                } catch (WindowManager.BadTokenException e) {  }
        }
    }
}
