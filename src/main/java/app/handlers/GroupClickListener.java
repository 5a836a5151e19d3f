package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * The selected user's entry in the sheet: opens that user's profile.
 */
public final class GroupClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int kind;

    public GroupClickListener(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startBackgroundTask();
        activity.openProfile(activity.selectedUserId);
    }
}
