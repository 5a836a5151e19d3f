package app.profile.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        int marker = My_Profile_Activity.DEFAULT_SERVER;
        // cancel() rather than dismiss() also fires any OnCancelListener set on the dialog.
        dialog.cancel();

    }
}
