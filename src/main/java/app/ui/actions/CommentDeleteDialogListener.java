/*
 * Handles the comment menu. Item 0 sends a delete request for the selected comment, and
 * GroupCommentsLoadCallback reloads the list when the server answers.
 */
package app.ui.actions;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.GroupCommentsLoadCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * The one-item menu of the user's own comment (or of any comment, for the group's admin): item 0
 * deletes the selected comment (the activity's selectedCommentId, set before the menu opens), and
 * GroupCommentsLoadCallback reloads the list once it is gone; the dialog closes by itself.
 */
public final class CommentDeleteDialogListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentDeleteDialogListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only item 0 acts; any other index does nothing.
        if (which == 0) {
            Group_Comments_List_Activity gc = this.activity;
            gc.playClickSound();
            // A fresh holder per click supplies the HTTP client and is also handed to the
            // callback.
            Group_Comments_List_Activity.CommentsLoadHolder holder = gc.new CommentsLoadHolder();
            // enqueue sends the request off the UI thread and returns at once. The request is
            // built from gc, whose selectedCommentId must already be set.
            holder.client.newCall(Group_Comments_List_Activity.DeleteCommentTask.request(gc))
                    .enqueue(new GroupCommentsLoadCallback(holder));
        }
    }
}
