package actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Kind 0: the group's deletion was sent (SettingsOrDeleteGroupDialogListener); the screen's
 * progress bar shows until the answer's callback ends the screen.
 */
public final class GroupUiRunnable implements Runnable {
    public final Group_Change_Activity.RequestHolder holder;
    public final int kind;

    public GroupUiRunnable(Group_Change_Activity.RequestHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
