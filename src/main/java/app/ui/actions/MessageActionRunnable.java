/*
 * Runs one of five actions chosen by opcode, with target and payload cast to that opcode's types.
 * Opcode 0 shows a centered long toast on the messages activity, replacing any toast still
 * showing. The other opcodes hand target and payload to static or instance helpers.
 */
package app.ui.actions;

import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.applovin.impl.br;
import com.my.target.n6_2;
import com.yandex.mobile.ads.impl.j11;
import com.yandex.mobile.ads.impl.k11;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageActionRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object payload;

    public MessageActionRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (opcode) {
            case 0:
                String text = (String) payload;
                ArrayList<Group_Messages_List_Activity.MessageItem> messages = Group_Messages_List_Activity.previewMessages;
                try {
                    Group_Messages_List_Activity activity = (Group_Messages_List_Activity) target;
                    // No toast is shown once the activity is finishing, and a BadTokenException
                    // from an invalid window is ignored, so the text is simply dropped.
                    if (!activity.isFinishing()) {
                        Toast toast = activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        activity.toast = Toast.makeText(activity, text, 1);
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ex) {
                }
                return;
            case 1:
                br.a((br) target, (WeakReference) payload);
                return;
            case 2:
                ((n6_2) target).a((ProgressBar) payload);
                return;
            case 3:
                com.my.tracker.obfuscated.u_2.b((com.my.tracker.obfuscated.u_2) target, (List) payload);
                return;
            default:
                // Every opcode above 3 ends here, so the target must be a j11 and the payload a
                // k11.
                j11.e((j11) target, (k11) payload);
        }
    }
}
