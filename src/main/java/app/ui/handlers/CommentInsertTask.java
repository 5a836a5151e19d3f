/*
 * Runs once per fetched comment to add it to the shared static comments list of a
 * City_Comments_List_Activity and then rebind that activity's list view to its adapter. Comments
 * arrive in a batch, with position as this comment's index and total as the batch size. The first
 * task records endCommentId and, in append mode, a scroll position. The last task restores that
 * scroll and clears loadingMore, so the batch's tasks are expected to run in position order.
 */
package app.ui.handlers;

import tat.example.ildar.seer.R;
import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class CommentInsertTask implements Runnable {

    public final City_Comments_List_Activity activity;
    public final long ageSeconds;
    public final long baseTime;
    public final String authorName;
    public final String text;
    public final String idText;
    public final long itemId;
    public final int likes;
    public final String avatarUrl;
    /**
     * Zero-based index of this comment within its batch of total; comparing it with 0 and with
     * total - 1 picks out the batch's first and last task.
     */
    public final int position;
    public final int total;

    public CommentInsertTask(City_Comments_List_Activity activity, long ageSeconds, long baseTime, String authorName, String text, String idText, long itemId, int likes, String avatarUrl, int position, int total) {
        this.activity = activity;
        this.ageSeconds = ageSeconds;
        this.baseTime = baseTime;
        this.authorName = authorName;
        this.text = text;
        this.idText = idText;
        this.itemId = itemId;
        this.likes = likes;
        this.avatarUrl = avatarUrl;
        this.position = position;
        this.total = total;
    }

    @Override
    public void run() {
        ArrayList comments = City_Comments_List_Activity.comments;
        City_Comments_List_Activity activity = this.activity;
        activity.getClass();
        // ageSeconds is subtracted from the current time and baseTime added to it, both scaled to
        // milliseconds; for example, ageSeconds 90 with baseTime 0 gives a time 90000 ms before
        // now.
        String time = activity.formatTime(System.currentTimeMillis() - (this.ageSeconds * 1000) + (this.baseTime * 1000));

        // Mode 0 puts the comment at the top of the list; mode 1 appends it at the end; any other
        // mode adds nothing but still updates endCommentId and isLoading below.
        if (activity.sortOrder == 0) {
            ArrayList list = City_Comments_List_Activity.comments;
            String author = this.authorName;
            // authorName must not be null, since equals is called on it; an empty name is replaced
            // by the anonymous_author string.
            String name = author.equals("") ? activity.getResources().getString(R.string.anonymous_author) : author;
            String text = this.text;
            String idText = this.idText;
            long itemId = this.itemId;
            list.add(0, new City_Comments_List_Activity.CommentItem(text, name, time, idText, itemId, String.valueOf(itemId), this.likes, this.avatarUrl));
            activity.commentList.setAdapter(activity.commentAdapter);
        } else if (activity.sortOrder == 1) {
            if (this.position == 0) {
                // One row past the first visible row is saved by the batch's first task and reused
                // by its last task, after the appended rows are rebound.
                activity.scrollPosition = activity.commentList.getFirstVisiblePosition() + 1;
            }
            ArrayList list = City_Comments_List_Activity.comments;
            int size = list.size();
            String author = this.authorName;
            String name = author.equals("") ? activity.getResources().getString(R.string.anonymous_author) : author;
            String text = this.text;
            String idText = this.idText;
            long itemId = this.itemId;
            list.add(size, new City_Comments_List_Activity.CommentItem(text, name, time, idText, itemId, String.valueOf(itemId), this.likes, this.avatarUrl));
            activity.commentList.setAdapter(activity.commentAdapter);
            if (this.position == this.total - 1) {
                activity.commentList.setSelection(activity.scrollPosition);
            }
        }
        if (this.position == 0) {
            // idText must parse as an int; otherwise NumberFormatException ends run here, and for
            // a batch of one, loadingMore stays set.
            activity.endCommentId = Integer.parseInt(this.idText);
        }
        if (this.position == this.total - 1) {
            activity.loadingMore = false;
        }
    }
}
