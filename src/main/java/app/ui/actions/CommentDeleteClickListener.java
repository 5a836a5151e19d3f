package app.ui.actions;

import android.content.DialogInterface;


import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Deletes a comment after the option dialog; which 0 is the delete choice.
 */
public final class CommentDeleteClickListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final String text;

    public CommentDeleteClickListener(Group_Comments_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Comments_List_Activity gc = this.activity;
        if (which == 0) {
            gc.playClickSound();
            // Text containing the server URL is treated as a plain comment; otherwise it is kept
            // as mediaServer and the media are deleted there as well as the comment.
            if (this.text.contains(gc.serverUrl)) {
                Group_Comments_List_Activity.DeleteCommentTask.deleteComment(gc.new DeleteCommentTask());
            } else {
                gc.mediaServer = this.text;
                // The media delete starts before the comment task, after mediaServer is set.
                Group_Comments_List_Activity.DeleteMessageTask.deleteMessage(gc.new DeleteMessageTask());
                Group_Comments_List_Activity.DeleteCommentTask.deleteComment(gc.new DeleteCommentTask());
            }
        } else {
            gc.getClass();
        }
    }
}
