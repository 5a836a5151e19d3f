/*
 * Runs a deferred action chosen by kind. Kind 0 shows the payload string as a long, centred toast
 * on a message-creation screen, replacing any toast the screen still holds; other kinds pass
 * target and payload to static methods of SDK classes.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.impl.a7_2;
import com.yandex.mobile.ads.impl.ll0;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

/**
 * Shows a toast on the message screen or forwards to an SDK callback.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            String str = (String) payload;
            City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
            try {
                // Skips the toast once the activity is finishing, and the catch covers a window
                // token that is already gone, so a post that arrives after the screen closes does
                // nothing.
                if (!activity.isFinishing()) {
                    Toast toast = activity.toast;
                    if (toast != null) {
                        // Cancelling the toast stored on the activity keeps rapid messages from
                        // stacking up. The new toast is stored so the next call can cancel it in
                        // turn.
                        toast.cancel();
                    }
                    Toast makeText = Toast.makeText(activity, str, Toast.LENGTH_LONG);
                    activity.toast = makeText;
                    makeText.setGravity(Gravity.CENTER, 0, 0);
                    activity.toast.show();
                }
            } catch (WindowManager.BadTokenException ignored) {
            }
            return;
        case 1:
            a7_2.a_2.f((a7_2.a_2) target, (a7_2) payload);
            return;
        default:
            ll0.b((ll0) target, (Activity) payload);
            return;
        }
    }
}
