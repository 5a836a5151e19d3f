package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Kind 0: a group change was sent (MenuActionClickListener); the screen's progress bar shows until
 * the answer's callback hides it.
 */
public final class GroupChangeProgressRunnable implements Runnable {
    public final Group_Change_Activity.RequestHolder holder;
    public final int kind;

    public GroupChangeProgressRunnable(Group_Change_Activity.RequestHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
