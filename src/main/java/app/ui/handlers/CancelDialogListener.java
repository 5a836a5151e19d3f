package app.ui.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * Dismisses a dialog by cancelling it, whichever button was pressed.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList comments = City_Comments_List_Activity.comments;
        dialog.cancel();
    }
}
