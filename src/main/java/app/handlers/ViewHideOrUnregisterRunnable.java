/*
 * Runs one of three actions chosen by the mode fixed at construction. Mode 0 hides the loading
 * view of the activity reached through a UserInfoCallback's owner, mode 1 passes the target to
 * sg_2.r, and any other mode passes it to lk.f.
 */
package app.handlers;

import android.view.View;

import com.applovin.impl.sg_2;
import com.ironsource.lk;

import tat.example.ildar.seer.UserInfoCallback;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=LoadingViewCallback (loadingView→INVISIBLE)
 *       1=sg_2.r
 *       иначе lk.f
 */
public final class ViewHideOrUnregisterRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public ViewHideOrUnregisterRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((UserInfoCallback) target).owner.activity.loadingView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                sg_2.r((sg_2) target);
                break;
            default:
                lk.f((lk) target);
                break;
        }
    }
}
