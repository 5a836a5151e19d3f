/*
 * Click listener that reloads comments with request code 6 when the current mode is 8, and with
 * code 7 for any other mode. The mode, group, user and page offset are passed along from the
 * activity's fields.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsVoteClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentsVoteClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Group_Comments_List_Activity activity = this.activity;
        int i = activity.currentMode;
        if (i == 8) {
            activity.loadComments(activity.serverUrl, 6, i, activity.groupId, activity.userId, activity.pageOffset);
        } else {
            activity.loadComments(activity.serverUrl, 7, i, activity.groupId, activity.userId, activity.pageOffset);
        }
    }
}
