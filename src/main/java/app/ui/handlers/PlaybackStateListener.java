package app.ui.handlers;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

/**
 * Shows an error message of the message-creation screen as a long, centred toast (mode 0, the only
 * one), replacing the toast still on screen. Runs on the UI thread.
 */
public final class PlaybackStateListener implements Runnable {
    public final int mode;
    public final Object target;
    public final String message;

    public PlaybackStateListener(int mode, Object target, String message) {
        this.mode = mode;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
        try {
            if (activity.isFinishing()) return;
            if (activity.toast != null) activity.toast.cancel();
            activity.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            activity.toast.setGravity(Gravity.CENTER, 0, 0);
            activity.toast.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
