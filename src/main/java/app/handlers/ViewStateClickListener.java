/*
 * Opens the user action menu for the author in comment slot 7.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Question button of user slot 7 in the sheet: the user menu of commentUserId7.
 */
public final class ViewStateClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int kind;

    public ViewStateClickListener(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startBackgroundTask();
        // The id is read at click time, so a later change to commentUserId7 is picked up. The slot
        // is passed as the text "7".
        activity.showUserActionMenu(activity.commentUserId7, "7");
    }
}
