/*
 * Runnable whose task number picks one action on two arguments, an outer object and an extra. Task
 * 0 shows a custom toast with the given message on the main screen. Tasks 1 and 2 and the default
 * branch each pass both arguments to a static method of another component.
 */
package app.handlers;

import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.impl.wq;
import com.applovin.impl.xq;
import com.ironsource.du;
import com.ironsource.kt;
import com.ironsource.q5_2;
import com.ironsource.xn;

import tat.example.ildar.seer.Main_Activity;

public final class MainCallbackRunnable implements Runnable {
    public final Object extra;
    public final Object outer;
    public final int task;

    public MainCallbackRunnable(int task, Object outer, Object extra) {
        this.task = task;
        this.outer = outer;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentTask = task;
        Object extra = this.extra;
        Object outer = this.outer;
        switch (currentTask) {
            case 0:
                String message = (String) extra;
                Main_Activity main_Activity = (Main_Activity) outer;
                main_Activity.getClass();
                try {
                    // A finishing activity gets no toast. Any toast still showing is cancelled
                    // first so only the newest message is visible. A BadTokenException, thrown
                    // when the window is gone, is swallowed.
                    if (!main_Activity.isFinishing()) {
                        Toast toast = main_Activity.currentToast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        main_Activity.currentToast = Main_Activity.ToastFactory.makeCustomToast(main_Activity, message);
                        // Gravity 17 equals Gravity.CENTER, so the toast appears in the middle of
                        // the screen with zero offset.
                        main_Activity.currentToast.setGravity(17, 0, 0);
                        main_Activity.currentToast.show();
                        main_Activity.pendingToastText = "";
                        return;
                    }
                    return;
                } catch (WindowManager.BadTokenException e) {
                    return;
                }
            case 1:
                wq.a_2.i((wq.a_2) outer, (xq) extra);
                return;
            case 2:
                kt target = (kt) outer;
                xn[] items = (xn[]) extra;
                kt.h(target, items);
                return;
            default:
                q5_2.H((q5_2) outer, (du) extra);
                return;
        }
    }
}
