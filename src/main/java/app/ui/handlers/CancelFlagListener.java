/*
 * Holds its City_Messages_List_Activity and, on any cancel of the dialog it is attached to, writes
 * false into that activity's isLoading field; the dialog itself is left alone.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

// Clears isLoading flag when the dialog is cancelled
public final class CancelFlagListener implements DialogInterface.OnCancelListener {
    public final City_Messages_List_Activity activity;
    
    public CancelFlagListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isLoading = false;
    }
}
