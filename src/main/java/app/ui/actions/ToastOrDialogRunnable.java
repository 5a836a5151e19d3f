/*
 * Runs one of three deferred actions, each given a receiver and an argument: code 0 shows the
 * argument as a long, centered toast on a message-creation activity, code 1 calls rh.c, and any
 * other code calls ki0.c.
 */
package app.ui.actions;

import android.view.WindowManager;
import android.widget.Toast;

import com.ironsource.mi;
import com.ironsource.rh;
import com.yandex.mobile.ads.impl.ki0;
import com.yandex.mobile.ads.impl.sq;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class ToastOrDialogRunnable
implements Runnable {

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                String string = (String)this.argument;
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity)this.receiver;
                try {
                    // The toast is skipped while the activity is finishing, and a
                    // BadTokenException from a window that is gone is caught and ignored.
                    if (activity.isFinishing()) break;
                    Toast toast = activity.toast;
                    // The previous toast is cancelled first so only the newest text stays on
                    // screen, and the new toast is stored so the next run can cancel it.
                    if (toast != null) {
                        toast.cancel();
                    }
                    // 1 is Toast.LENGTH_LONG, and gravity 17 is Gravity.CENTER, which is
                    // CENTER_VERTICAL 16 combined with CENTER_HORIZONTAL 1.
                    toast = Toast.makeText(activity, string, 1);
                    activity.toast = toast;
                    toast.setGravity(17, 0, 0);
                    activity.toast.show();
                }
                catch (WindowManager.BadTokenException badTokenException) {
                }
                break;
            }
            case 1: {
                rh.c((rh)this.receiver, (mi)this.argument);
                break;
            }
            default: {
                ki0.c((ki0)this.receiver, (sq)this.argument);
                break;
            }
        }
    }

    public final int action;
    public final Object receiver;
    public final Object argument;

    public ToastOrDialogRunnable(int n, Object object, Object object2) {
        this.action = n;
        this.receiver = object;
        this.argument = object2;
    }
}
