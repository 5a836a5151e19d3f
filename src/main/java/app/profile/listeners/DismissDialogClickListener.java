package app.profile.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Performs no action of its own when clicked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int marker = My_Profile_Activity.DEFAULT_SERVER;
    }
}
