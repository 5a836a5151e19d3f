/*
 * Shows an options dialog for one city comment. When avatarUserId equals the device user id, the
 * only entry is delete, handled by DeleteCommentDialogListener. For any other user the entries are
 * complaint and lock or unlock, handled by ReportDialogListener. In both paths lastUpdatedComment
 * is set to the comment id before the dialog appears.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class CommentOptionsClickListener implements View.OnClickListener {
    public final City_Comments_List_Activity.CommentAdapter holder;

    public final City_Comments_List_Activity.CommentItem item;

    public CommentOptionsClickListener(City_Comments_List_Activity.CommentAdapter holder, City_Comments_List_Activity.CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        City_Comments_List_Activity.CommentAdapter holder = this.holder;
        holder.getClass();
        City_Comments_List_Activity activity = holder.activity;
        activity.playClickSound();
        // Ownership compares avatarUserId, which must be non-null for equals to be called.
        if (item.avatarUserId.equals(activity.getDeviceUserId())) {
            activity.lastUpdatedComment = item.commentId;
            String[] items = new String[]{activity.getResources().getString(tat.example.ildar.seer.R.string.delete)};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setItems(items, new DeleteCommentDialogListener(activity));
            // The dialog can be closed with back or an outside tap, so no entry need be chosen.
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // The block check uses userId turned into a String, which is separate from the
            // avatarUserId used for the ownership test.
            String s = String.valueOf(this.item.userId);
            boolean blocked = activity.isUserBlocked(s);
            activity.lastUpdatedComment = this.item.commentId;
            String s2 = activity.getResources().getString(tat.example.ildar.seer.R.string.userComplaint);
            // The second label follows the current state: a blocked user gets unlockUser, any
            // other user gets lockUser.
            String str = blocked ? activity.getResources().getString(tat.example.ildar.seer.R.string.unlockUser) : activity.getResources().getString(tat.example.ildar.seer.R.string.lockUser);
            String[] items = new String[]{s2, str};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The listener receives the block state and id string computed here, with kind 0.
            builder.setItems(items, new ReportDialogListener(activity, blocked, s, 0));
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
