/*
 * Runs one of several actions chosen by opcode, casting target and payload to the types that
 * opcode needs. Opcode 0 shows a centered long toast on the comments activity, and opcode 1 ends a
 * purchase on the payment screen and shows a status text. The remaining opcodes hand target and
 * payload to static helpers or a DRM listener.
 */
package app.ui.actions;

import android.util.Pair;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.impl.a7_2;
import com.ironsource.lk;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;
import com.unity3d.mediation.LevelPlayAdInfo;


import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class DispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int opcode, Object target, Object payload) {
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
                    Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                    // A finishing activity gets no toast; any earlier toast is cancelled first so
                    // only the newest message stays visible.
                    if (!activity.isFinishing()) {
                        Toast toast = activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // Duration 1 is Toast.LENGTH_LONG, and gravity 17 on the next line is
                        // Gravity.CENTER.
                        activity.toast = Toast.makeText(activity, text, 1);
                        activity.toast.setGravity(17, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ex) {
                }
                return;
            case 1:
                int state = Pay_Activity.purchaseState;
                Pay_Activity activity = (Pay_Activity) target;
                activity.endPurchase();
                activity.statusText.setText((String) payload);
                // Visibility 4 is View.INVISIBLE, so the progress bar keeps its space in the
                // layout.
                activity.progressBar.setVisibility(4);
                return;
            case 2:
                a7_2.a_2.e((a7_2.a_2) target, (a7_2) payload);
                return;
            case 3:
                lk.l((lk) target, (LevelPlayAdInfo) payload);
                return;
            case 4:
                com.ironsource.sdk.controller.v_2.r_2.a((com.ironsource.sdk.controller.v_2.r_2) target, (String) payload);
                return;
            case 5:
                com.my.tracker.obfuscated.h_2.b((MyTracker.AttributionListener) target, (MyTrackerAttribution) payload);
                return;
            default:
                com.google.android.exoplayer2.drm.DrmSessionEventListener dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener) target;
                // The payload must be a Pair of window index and media period id; this branch
                // covers every opcode above 5.
                Pair pair = (Pair) payload;
                // The obfuscated call (H) is one of the (window, period) DRM callbacks forwarded by the playlist; the release one is used.
                dispatcher.onDrmSessionReleased((Integer) pair.first, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) pair.second);
        }
    }
}
