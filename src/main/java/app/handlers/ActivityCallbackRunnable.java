/*
 * Runs one of five actions on a single target object, chosen by the mode given at construction.
 * Both fields are final, so an instance repeats the same action on every run. The target must have
 * the type that its mode's branch casts to, or run() throws ClassCastException.
 */
package app.handlers;

import com.ironsource.ck;
import com.my.target.i8;

import tat.example.ildar.seer.Main_Activity;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=Main_Activity: запуск UiTaskRunnable в UI-потоке
 *       1=com.applovin.impl.sdk.j_2.q
 *       2=ck.h
 *       3=com.ironsource.x_2.f
 *       иначе i8.f
 */
public final class ActivityCallbackRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public ActivityCallbackRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) target;
                // This only queues the work on the activity's UI thread, so run() itself may be
                // called from any thread.
                a.runOnUiThread(new ActionRunnable(a, 0));
                break;
            }
            case 1:
                com.applovin.impl.sdk.j_2.q((com.applovin.impl.sdk.j_2) target);
                break;
            case 2:
                ck.h((ck) target);
                break;
            case 3:
                com.ironsource.x_2.f((com.ironsource.x_2) target);
                break;
            default:
                ((i8) target).f();
                break;
        }
    }
}
