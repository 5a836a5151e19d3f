package app.ui.actions;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Only cancels the dialog. The list read has no effect.
 */
public final class CommentsDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList comments = Group_Comments_List_Activity.commentItems;
        dialog.cancel();
    }
}
