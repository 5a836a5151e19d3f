package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Does nothing on click. It is for buttons that need a listener but no action.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int mainTagId = Main_Activity.LOG_TAG_ID;
    }
}
