/*
 * Runs one of two steps chosen by kind. Kind 0 hides the progress bar of the activity reached
 * through a GroupCreateCheckCallback's owner, and any other kind passes the target to a static
 * method of another class.
 */
package app.ui.actions;

import android.view.View;
import tat.example.ildar.seer.groups.GroupCreateCheckCallback;

public final class ViewHideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewHideRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            // The bar is hidden but keeps its space in the layout.
            case 0:
                ((GroupCreateCheckCallback) this.target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                com.my.tracker.obfuscated.w_2.c((com.my.tracker.obfuscated.w_2) this.target);
                return;
        }
    }
}
