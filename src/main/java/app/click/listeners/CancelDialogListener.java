/*
 * Dialog button listener whose kind 0 cancels the dialog that was clicked.
 */
package app.click.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public CancelDialogListener(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 touches the dialog; any other kind leaves it open.
        switch (kind) {
                case 0:
                    dialog.cancel();
                    break;
                default:
                    ArrayList groups = Groups_List_Activity.groupList;
                }
            }
}
