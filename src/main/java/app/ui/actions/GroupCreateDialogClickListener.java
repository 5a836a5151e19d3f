package app.ui.actions;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.Group_Create_Activity;

/**
 * Click handler with no action of its own; a press changes nothing here.
 */
public final class GroupCreateDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int server = Group_Create_Activity.DEFAULT_SERVER;
    }
}
