/*
 * Click listener that reloads the comments list with request code 1. It passes the activity's
 * current mode, group, user and page offset unchanged, so only the code sets this request apart.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsFilterClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentsFilterClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Group_Comments_List_Activity activity = this.activity;
        activity.loadComments(activity.serverUrl, 1, activity.currentMode, activity.groupId, activity.userId, activity.pageOffset);
    }
}
