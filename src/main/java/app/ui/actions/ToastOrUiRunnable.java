/*
 * Runs one of four actions chosen by opcode. Opcode 0 shows text as a centered custom toast on the
 * hashtag list activity, cancelling any earlier one; opcodes 1 and above pass target and payload
 * to static helpers.
 */
package app.ui.actions;

import android.view.WindowManager;
import android.widget.Toast;

import com.ironsource.ok;
import com.yandex.mobile.ads.impl.hl;
import com.yandex.mobile.ads.impl.ri;
import com.yandex.mobile.ads.impl.s6_2;


import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ToastOrUiRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object payload;

    public ToastOrUiRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (opcode) {
            case 0:
                String text = (String) payload;
                try {
                    Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) target;
                    // Nothing is shown once the activity is finishing, and a BadTokenException
                    // from an invalid window is swallowed, dropping the message.
                    if (!activity.isFinishing()) {
                        Toast toast = activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // The custom toast is stored on the activity so the next call can cancel
                        // it before showing its own.
                        activity.toast = My_Profile_Activity.CustomToast.makeCustomToast(activity, text);
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ex) {
                }
                return;
            case 1:
                ok.c((ok) target, (Runnable) payload);
                return;
            case 2:
                hl.e((hl) target, (s6_2) payload);
                return;
            default:
                // Opcodes 3 and above end here with an s6_2 payload, the same payload type as
                // opcode 2.
                ri.b((ri) target, (s6_2) payload);
        }
    }
}
