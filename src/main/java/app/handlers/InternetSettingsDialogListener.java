/*
 * Dialog button handler for lost connectivity that starts the background task and cancels the
 * dialog if the activity reports being online. Otherwise it leaves the dialog open and launches
 * system settings. That is the internet connectivity panel on API 29 and later, and the general
 * settings screen before that.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import tat.example.ildar.seer.Main_Activity;

public final class InternetSettingsDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public InternetSettingsDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startBackgroundTask();
        if (activity.isOnline()) {
            dialog.cancel();
        } else {
            // The flag is cleared first and set again only when the panel is launched, so on older
            // versions it stays false.
            activity.connectivityPanelOpened = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                activity.connectivityPanelOpened = true;
            } else {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }
    }
}
