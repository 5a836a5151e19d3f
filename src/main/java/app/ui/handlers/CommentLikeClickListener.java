/*
 * Toggles the like on one city comment. It decides the current state by searching likedCommentIds
 * for the numeric comment id. It updates the icon, the count colour and the count text at once,
 * and records the state through setCommentLiked. A new thread then updates the stored id set:
 * RemoveLikeTask for an unlike, TaskRunnable kind 0 for a like.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final City_Comments_List_Activity.CommentAdapter holder;

    public final City_Comments_List_Activity.CommentItem item;

    public final ImageView likeIcon;
    public final TextView countView;

    public CommentLikeClickListener(City_Comments_List_Activity.CommentAdapter holder, City_Comments_List_Activity.CommentItem item, ImageView likeIcon, TextView countView) {
        this.holder = holder;
        this.item = item;
        this.likeIcon = likeIcon;
        this.countView = countView;
    }

    @Override
    public final void onClick(View view) {
        City_Comments_List_Activity.CommentAdapter holder = this.holder;
        holder.getClass();
        City_Comments_List_Activity activity = holder.activity;
        activity.playClickSound();
        // The comment id must be a decimal integer, or Integer.parseInt throws
        // NumberFormatException before any UI change.
        int commentInt = Integer.parseInt(item.commentId);
        boolean liked = false;
        // A null id list counts as not liked, so the click adds a like.
        if (activity.likedCommentIds != null) {
            for (int h : activity.likedCommentIds) {
                if (h == commentInt) {
                    liked = true;
                    break;
                }
            }
        }
        if (liked) {
            likeIcon.setImageResource(tat.example.ildar.seer.R.drawable.like_empty_icon);
            countView.setTextColor(activity.getResources().getColor(tat.example.ildar.seer.R.color.text_color_default));
            // The count never drops below zero; for example, 1 becomes 0 and the label shows empty
            // text instead of "0".
            if (item.likeCount > 0) {
                item.likeCount--;
                if (item.likeCount == 0) {
                    countView.setText("");
                } else {
                    countView.setText(String.valueOf(item.likeCount));
                }
            }
            // The second argument is 0 for an unlike and 1 for a like.
            City_Comments_List_Activity.setCommentLiked(activity, 0, item.commentId);
            // The stored preference set is updated on a separate thread, not the click thread.
            Thread thread = new Thread(new RemoveLikeTask(holder, item));
            thread.start();
        } else {
            likeIcon.setImageResource(tat.example.ildar.seer.R.drawable.like_full_icon);
            countView.setTextColor(activity.getResources().getColor(tat.example.ildar.seer.R.color.text_color_like));
            item.likeCount++;
            countView.setText(String.valueOf(item.likeCount));
            City_Comments_List_Activity.setCommentLiked(activity, 1, item.commentId);
            Thread thread2 = new Thread(
                    new TaskRunnable(0, holder, item));
            thread2.start();
        }
    }
}
