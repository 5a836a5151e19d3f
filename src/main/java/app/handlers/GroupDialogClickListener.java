package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Mode 0 cancels the dialog. Any other mode does nothing.
 */
public final class GroupDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public GroupDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                int mainTagId = Main_Activity.LOG_TAG_ID;
                dialog.cancel();
                return;
            default:
                ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.previewMessages;
                return;
        }
    }
}
