/*
 * Dismiss listener that calls the main screen's refreshAfterDismiss each time the dialog closes,
 * whether by a button, a cancel or a direct dismiss call.
 */
package app.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class SettingsDialogListener implements DialogInterface.OnDismissListener {
    public final Main_Activity activity;

    public SettingsDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.refreshAfterDismiss();
    }
}
