/*
 * Clears both paging fields before the emptiness check, so loading stops even when comments are
 * already on screen.
 */
package common;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * A comments page came back empty or could not be read: no further pages are asked for, and when
 * the list has no comments at all the user is told so. The kind is kept as the caller passes it.
 */
public final class ShowEmptyCommentsRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final int kind;

    public ShowEmptyCommentsRunnable(Group_Comments_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.serverCommentCount = 0;
        activity.loadingMore = false;
        // commentItems is static, so this checks the list shared by every instance of the comments
        // screen, not a per-instance field.
        if (Group_Comments_List_Activity.commentItems.isEmpty()) {
            activity.showToast(activity.getResources().getString(tat.example.ildar.seer.R.string.nothing_yet));
        }
    }
}
