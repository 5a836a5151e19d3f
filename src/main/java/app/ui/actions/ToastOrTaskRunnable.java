/*
 * Runs one of three steps chosen by kind with two objects. Kind 0 shows a message as a custom
 * toast centred on Group_Create_Activity, replacing any toast it showed before. Kind 1 and any
 * other kind forward their pair to static methods of other classes.
 */
package app.ui.actions;

import android.view.WindowManager;
import android.widget.Toast;

import com.yandex.mobile.ads.impl.ai0;
import com.yandex.mobile.ads.impl.tj0;

import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ToastOrTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ToastOrTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                String str = (String) second;
                Group_Create_Activity group_Create_Activity = (Group_Create_Activity) first;
                group_Create_Activity.getClass();
                try {
                    // A finishing activity shows nothing. The BadTokenException catch covers a
                    // window whose token is no longer valid when the toast is shown.
                    if (!group_Create_Activity.isFinishing()) {
                        Toast toast = group_Create_Activity.toast;
                        if (toast != null) {
                            // The earlier toast is cancelled before the field is overwritten, so
                            // the new message is not queued behind it.
                            toast.cancel();
                        }
                        group_Create_Activity.toast = My_Profile_Activity.CustomToast.makeCustomToast(group_Create_Activity, str);
                        // Gravity 17 is Gravity.CENTER, so the toast is centred with no offset.
                        group_Create_Activity.toast.setGravity(17, 0, 0);
                        group_Create_Activity.toast.show();
                        return;
                    }
                    return;
                } catch(WindowManager.BadTokenException ignored) {
                    return;
                }
            case 1:
                com.applovin.impl.sdk.o_2.b((com.applovin.impl.sdk.o_2) first, (Long) second);
                return;
            default:
                ai0.a((HashSet) first, (tj0) second);
                return;
        }
    }
}
