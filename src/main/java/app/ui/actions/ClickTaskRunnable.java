/*
 * Runs one of six fixed actions against a single untyped target, chosen by the action code given
 * at construction. The caller must pass a target whose runtime type matches the chosen case, or
 * the cast in run fails with ClassCastException. Code 0 hides the progress bar of the activity
 * reached through a group-change result callback, and codes 1 to 4 pass the target to a static
 * method of its own type.
 */
package app.ui.actions;

import android.view.View;
import com.applovin.impl.v9;
import com.ironsource.dq;
import com.ironsource.ft$b;
import com.ironsource.oq$b;
import com.ironsource.zo;
import com.my.target.w2;

import tat.example.ildar.seer.groups.GroupChangeResultCallback;

public final class ClickTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ClickTaskRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((GroupChangeResultCallback) this.target).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                v9.K((v9) this.target);
                return;
            case 2:
                ft$b.b((ft$b) this.target);
                return;
            case 3:
                oq$b.c((dq) this.target);
                return;
            case 4:
                zo.h((zo) this.target);
                return;
            // Any code outside 0 to 4 lands here, including a negative one, so the target must
            // then be a w2.
            default:
                ((w2) this.target).a();
                return;
        }
    }
}
