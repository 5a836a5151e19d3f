/*
 * Delegates entirely to reloadCommentList, on whichever thread calls run, so the caller chooses
 * the thread.
 */
package handlers;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** After a comment was posted or deleted: reloads the group comments list from its first page. */
public final class RefreshCommentsRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final int kind;

    public RefreshCommentsRunnable(Group_Comments_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.reloadCommentList();
    }
}
