/*
 * Holds a target and an integer kind and, when run, routes the target to one action chosen by
 * kind. Kind 0 posts ActivityUiRunnable onto a Main_Activity's UI thread. Kinds 1, 2 and any other
 * value each pass the target to a static method of the class it is cast to.
 */
package app.handlers;

import android.app.Activity;

import com.applovin.impl.u9;
import com.applovin.impl.y4;

import tat.example.ildar.seer.Main_Activity;

public final class DeferredRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Activity activity = (Main_Activity)target;
                activity.runOnUiThread(new ActivityUiRunnable(activity, 0));
                return;
            }
            case 1: {
                com.applovin.impl.sdk.j_2.k(((com.applovin.impl.sdk.j_2)target));
                return;
            }
            case 2: {
                u9.I(((u9)target));
                return;
            }
            default: {
                y4.h(((y4)target));
                return;
            }
        }
    }
}
