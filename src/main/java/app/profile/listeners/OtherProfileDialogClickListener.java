package app.profile.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class OtherProfileDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        int marker = Other_Profile_Activity.NONE;

    }
}
