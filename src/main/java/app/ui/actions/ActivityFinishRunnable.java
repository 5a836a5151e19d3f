/*
 * Runs one of three deferred actions on a stored target, picked by an integer code fixed at
 * construction: code 0 finishes a Group_Change_Activity, code 1 passes the target to qg.b, and any
 * other code passes it to hp0.e.
 */
package app.ui.actions;

import com.applovin.impl.qg;
import com.yandex.mobile.ads.impl.hp0;

import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class ActivityFinishRunnable
implements Runnable {

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ((Group_Change_Activity)this.target).finish();
                break;
            }
            case 1: {
                qg.b((qg)this.target);
                break;
            }
            default: {
                hp0.e((hp0)this.target);
                break;
            }
        }
    }

    public final int action;
    /**
     * The target is cast at run time to the type its code expects, so a mismatched code and target
     * pair throws ClassCastException.
     */
    public final Object target;

    public ActivityFinishRunnable(Object object, int n) {
        this.action = n;
        this.target = object;
    }
}
