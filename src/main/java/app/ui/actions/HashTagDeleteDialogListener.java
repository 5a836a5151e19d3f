/*
 * Dialog button listener chosen by type: 0 refreshes the hashtag list, and any other value sends a
 * support request; both then cancel the dialog. The host is cast according to type, so type 0
 * needs a Group_HashTags_List_Activity and other values a Support_Activity.
 */
package app.ui.actions;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;


import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.menu.Support_Activity;

public final class HashTagDeleteDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity dialog;
    public final int type;

    public HashTagDeleteDialogListener(AppCompatActivity dialog, int type) { this.type = type; this.dialog = dialog; }

    @Override
    public final void onClick(DialogInterface d, int which) {
        AppCompatActivity host = this.dialog;
        switch (this.type) {
            case 0:
                ((Group_HashTags_List_Activity) host).refreshHashTags();
                d.cancel();
                break;
            default:
                ((Support_Activity) host).sendSupportRequest();
                d.cancel();
                break;
        }
    }
}
