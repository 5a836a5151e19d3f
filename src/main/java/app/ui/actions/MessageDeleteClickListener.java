package app.ui.actions;

import android.content.DialogInterface;


import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Deletes a message after the option dialog; which 0 is the delete choice.
 */
public final class MessageDeleteClickListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String text;

    public MessageDeleteClickListener(Group_Messages_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity gm = this.activity;
        if (which == 0) {
            gm.playClickSound();
            // Text containing the server URL is a plain message; otherwise it is the media server,
            // stored as backupServerUrl, where the media are deleted along with the message.
            if (this.text.contains(gm.serverUrl)) {
                gm.new MessageDeleter().delete();
            } else {
                gm.backupServerUrl = this.text;
                // backupServerUrl is set before the media delete starts because it reads it.
                gm.new MessageHider().hide();
                gm.new MessageDeleter().delete();
            }
        } else {
            gm.getClass();
        }
    }
}
