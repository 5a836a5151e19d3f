/*
 * Click listener that reloads comments with a request code chosen from the activity's current
 * mode, and also passes that mode on as is.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsSortClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentsSortClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Group_Comments_List_Activity activity = this.activity;
        int i = activity.currentMode;
        // Mode 4 maps to code 4; modes 5, 6, 8 and 9 map to code 5; every other mode, such as 0 or
        // 7, maps to code 6.
        if (i == 4) {
            activity.loadComments(activity.serverUrl, 4, i, activity.groupId, activity.userId, activity.pageOffset);
        } else if (i == 5 || i == 6 || i == 8 || i == 9) {
            activity.loadComments(activity.serverUrl, 5, i, activity.groupId, activity.userId, activity.pageOffset);
        } else {
            activity.loadComments(activity.serverUrl, 6, i, activity.groupId, activity.userId, activity.pageOffset);
        }
    }
}
