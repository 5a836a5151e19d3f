/*
 * Runs one of two location requests on Main_Activity, depending on the option fixed at
 * construction. Option 1 asks for location settings, 2 asks for location permission, and any other
 * value does nothing. The clicked button is ignored.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class TabDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;
    public final int option;

    public TabDialogListener(Main_Activity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        Main_Activity activity = this.activity;
        int option = this.option;
        if (option == 1) {
            activity.requestLocationSettings();
        } else if (option == 2) {
            activity.requestLocationPermission();
        } else {
            activity.getClass();
        }
    }
}
