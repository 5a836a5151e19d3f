/*
 * Runs once for each comment of a loaded page. Each run checks the comment against the activity's
 * liked ids, appends a CommentItem to the shared static commentItems list and moves endCommentId
 * forward. Only the run whose index is total - 1 closes the page. The redraw and the cleared
 * loadingMore flag therefore come after the whole page only when the runs execute in index order.
 */
package actions;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Adds one comment of a loaded page to the group comments list (on the UI thread). The row shows
 * the post time in local time, the author, the text and the likes; the comment id becomes the
 * paging cursor. After the page's last row the list is redrawn and paging is allowed again.
 */
public final class AddCommentRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final long serverNow;
    public final long postedAt;
    public final String userName;
    public final String message;
    public final String commentId;
    public final long userId;
    public final int likeCount;
    public final String origin;
    public final int index;
    public final int total;

    public AddCommentRunnable(Group_Comments_List_Activity activity, long serverNow, long postedAt,
                              String userName, String message, String commentId, long userId,
                              int likeCount, String origin, int index, int total) {
        this.activity = activity;
        this.serverNow = serverNow;
        this.postedAt = postedAt;
        this.userName = userName;
        this.message = message;
        this.commentId = commentId;
        this.userId = userId;
        this.likeCount = likeCount;
        this.origin = origin;
        this.index = index;
        this.total = total;
    }

    @Override
    public void run() {
        // The liked flag is the string "1" or "0". It stays "0" when the id is not numeric or when
        // the liked array is null.
        String liked = "0";
        try {
            // A non-numeric id skips both the like check and the cursor update, but the row is
            // still added below.
            int id = Integer.parseInt(commentId);
            if (activity.likedCommentIdsArray != null) {
                for (int likedId : activity.likedCommentIdsArray) {
                    if (likedId == id) {
                        liked = "1";
                        break;
                    }
                }
            }
            // Each row overwrites the cursor, so after the page it holds the id of the last row
            // that ran.
            activity.endCommentId = id;
        } catch (NumberFormatException ignored) {
        }
        String time = activity.formatElapsed(serverNow, postedAt);
        Group_Comments_List_Activity.commentItems.add(new Group_Comments_List_Activity.CommentItem(
                time, userName, message, commentId, userId, String.valueOf(userId), likeCount, liked));
        // Only the row with index total - 1 ends the page. For example, with total 20 the row with
        // index 19 ends it. With total 0 no row runs, so no page end happens here.
        if (index == total - 1) {
            // Copies remainingCount into serverCommentCount only once per page, at its last row.
            activity.serverCommentCount = activity.remainingCount;
            // The list gets its adapter here (as on the city comments screen); later pages only
            // notify it.
            if (activity.commentListView.getAdapter() == null) {
                activity.commentListView.setAdapter(activity.commentAdapter);
            } else if (activity.commentAdapter != null) {
                activity.commentAdapter.notifyDataSetChanged();
            }
            // Cleared last, so the next page can be asked for only once this page's rows are in
            // the list.
            activity.loadingMore = false;
        }
    }
}
