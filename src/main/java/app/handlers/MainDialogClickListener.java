/*
 * Dialog button listener for the main screen that plays the click sound and then cancels the
 * dialog, whichever button was pressed.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {


    public final Main_Activity mainActivity;

    public MainDialogClickListener(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        mainActivity.playClickSound();
        dialog.cancel();
    }
}
