/*
 * Reports the reply to a comment post made for Group_Comments_List_Activity.CommentPostHolder. A
 * 2xx reply shows comment_posted, sets loadComplete and posts RefreshCommentsRunnable. A failed
 * call only prints its stack trace.
 */
package tat.example.ildar.seer.groups;

import handlers.RefreshCommentsRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

/**
 * Treats a successful HTTP reply as a posted comment: the body is never checked.
 */
public final class GroupCommentPostCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.CommentPostHolder owner;

    public GroupCommentPostCallback(Group_Comments_List_Activity.CommentPostHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // A non-2xx reply is closed and dropped, with no message shown.
        if (!response.isSuccessful()) {
            response.close();
            return;
        }
        Group_Comments_List_Activity activity = owner.activity;
        activity.showMessage(activity.getResources().getString(R.string.comment_posted));
        // loadComplete is set before the post, so it is already true when RefreshCommentsRunnable
        // runs on the UI thread.
        owner.activity.loadComplete = true;
        owner.activity.runOnUiThread(
                new RefreshCommentsRunnable(owner.activity, 1)
        );
    }
}
