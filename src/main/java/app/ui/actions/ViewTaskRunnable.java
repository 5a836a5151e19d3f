/*
 * Runs one of four actions chosen by the code. Code 0 hides the progress bar of the activity
 * behind a group-change result callback. The others hand the target to a static method of its own
 * type, with code 2 going to MaxAdPlacer. The target must match the type cast in its case.
 */
package app.ui.actions;

import android.view.View;
import com.applovin.impl.v9;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.ironsource.zo;

import tat.example.ildar.seer.groups.GroupChangeResultCallback;

public final class ViewTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ViewTaskRunnable(Object obj, int i) {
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
                v9.N((v9) this.target);
                return;
            case 2:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            default:
                zo.f((zo) this.target);
                return;
        }
    }
}
