/*
 * Handles the admin's options menu on a group message. Item 0 is passed to a new
 * MessageDeleteClickListener, and item 1 toggles the author's block. Text, block state and user id
 * are fixed when the menu is built.
 */
package app.ui.actions;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The admin's menu on someone else's group message: item 0 deletes the message (text is the
 * message text or its attachment address, as MessageDeleteClickListener takes it), item 1 blocks
 * the author, or unblocks one already blocked.
 */
public final class MessageOptionsListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String text;
    public final boolean blocked;
    public final String userId;

    public MessageOptionsListener(Group_Messages_List_Activity activity, String text, boolean blocked, String userId) {
        this.activity = activity;
        this.text = text;
        this.blocked = blocked;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // Called directly with the same dialog and index, so the delete listener sees which as
            // 0.
            new MessageDeleteClickListener(activity, text).onClick(dialog, which);
        } else if (which == 1) {
            // The sound plays only on item 1; item 0 leaves sounds to the delete listener.
            activity.playClickSound();
            // blocked reflects the state when the menu was built, so a stale menu still offers the
            // old action.
            if (blocked) {
                activity.unblockUser(userId);
            } else {
                activity.blockUser(userId);
            }
        }
    }
}
