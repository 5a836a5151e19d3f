package app.ui.actions;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Reads commentList and does nothing else. The dialog is not dismissed here.
 */
public final class CommentsClearDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList comments = Group_Comments_List_Activity.commentItems;
    }
}
