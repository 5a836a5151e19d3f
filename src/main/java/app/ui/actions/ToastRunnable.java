/*
 * Runs one of four actions, picked by the code, on an owner object with one argument. Code 0 shows
 * the argument as a toast on the groups list activity. The other codes cast the owner and the
 * argument to the types each case expects and pass them to a static method of the owner's type.
 */
package app.ui.actions;

import android.view.WindowManager;
import android.widget.Toast;

import com.ironsource.hk;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.ph;
import com.yandex.mobile.ads.impl.j11;

import java.util.ArrayList;
import java.util.List;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class ToastRunnable implements Runnable {
    public final int action;
    public final Object activity;
    public final Object argument;

    public ToastRunnable(int i, Object obj, Object obj2) {
        this.action = i;
        this.activity = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object owner = this.activity;
        switch (this.action) {
            case 0:
                String message = (String) argument;
                ArrayList groups = Groups_List_Activity.groups;
                Groups_List_Activity groups_List_Activity = (Groups_List_Activity) owner;
                try {
                    // Any toast still held is cancelled before the new one replaces it in the
                    // activity's toast field, so quick messages do not stack up. Nothing is shown
                    // while the activity is finishing, and a BadTokenException is swallowed.
                    if (!groups_List_Activity.isFinishing()) {
                        Toast toast = groups_List_Activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        groups_List_Activity.toast = Toast.makeText(groups_List_Activity, message, 1);
                        // Gravity 17 centres the toast; the duration of 1 passed to makeText is
                        // the long one.
                        groups_List_Activity.toast.setGravity(17, 0, 0);
                        groups_List_Activity.toast.show();
                        return;
                    }
                    return;
                } catch (WindowManager.BadTokenException e) {
                    return;
                }
            case 1:
                hk.f((hk) owner, (String) argument);
                return;
            case 2:
                ph.h((ph) owner, (IronSourceError) argument);
                return;
            default:
                j11.c((j11) owner, (List) argument);
                return;
        }
    }
}
