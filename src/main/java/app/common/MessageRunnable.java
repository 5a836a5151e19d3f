/*
 * Carries a mode, a target and a text to show. The target must be an Activity, and for mode 2 a
 * Cities_List_Activity, or the casts throw ClassCastException.
 */
package app.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.cities.Cities_List_Activity;

/**
 * Shows a message as a long, centred toast on the UI thread. Mode 2: the cities list, whose
 * previous toast is cancelled first so only one is on screen; any other mode: a plain toast on the
 * given activity. Nothing is shown while the activity is finishing.
 */
public final class MessageRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final String message;

    public MessageRunnable(int mode, Object target, String message) {
        this.mode = mode;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        Activity activity = (Activity) target;
        try {
            // Checked before the toast is built, so a closing screen gets none.
            if (activity.isFinishing()) return;
            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (mode == 2) {
                Cities_List_Activity cities = (Cities_List_Activity) activity;
                // Cancelling the stored toast first stops toasts on the cities list from queuing
                // one after another. The new toast is then kept for the next call.
                if (cities.toast != null) cities.toast.cancel();
                cities.toast = toast;
            }
            // A BadTokenException, raised when the window is gone, is caught so a late toast does
            // not crash the app.
            toast.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
