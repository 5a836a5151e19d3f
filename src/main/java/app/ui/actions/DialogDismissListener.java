/*
 * Cancels the dialog on any button press, whatever index is given; reading the static groups list
 * does not change what happens.
 */
package app.ui.actions;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList groups = Groups_List_Activity.groups;
        dialogInterface.cancel();
    }
}
