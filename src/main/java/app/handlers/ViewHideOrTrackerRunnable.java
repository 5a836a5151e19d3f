/*
 * Runs one of two actions chosen by the mode fixed at construction. Mode 0 hides the loading view
 * of the activity reached through a UserInfoCallback's owner, and any other mode calls a() on a
 * b0_2 target.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.UserInfoCallback;

/**
 * Runnable, действие которого выбирается по mode.
 * mode 0: LoadingViewCallback (loadingView→INVISIBLE)
 * иначе:  com.my.tracker.obfuscated.b0_2.a
 */
public final class ViewHideOrTrackerRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public ViewHideOrTrackerRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((UserInfoCallback) target).owner.activity.loadingView.setVisibility(View.INVISIBLE);
                break;
            default:
                ((com.my.tracker.obfuscated.b0_2) target).a();
                break;
        }
    }
}
