/*
 * Guards the accept button of the terms dialog: with the checkbox ticked it closes the dialog,
 * opens message creation and stores termsofuse as 1 in the activity's preferences; otherwise it
 * only shows a toast.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

// Handles terms of use acceptance - persists flag when checkbox is checked
public final class TermsAcceptListener implements View.OnClickListener {
    public final City_Messages_List_Activity activity;
    public final CheckBox checkBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsAcceptListener(City_Messages_List_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        City_Messages_List_Activity activity = this.activity;
        
        if (checkBox.isChecked()) {
            dialog.dismiss();
            // Message creation opens before the flag is written; apply updates the in-memory
            // preferences at once and writes to disk later.
            activity.openCreateMessage();
            SharedPreferences.Editor prefsEditor = activity.prefs.edit();
            prefsEditor.putInt("termsofuse", 1);
            prefsEditor.apply();
        } else {
            // The dialog stays open, so the user can tick the box and press again.
            activity.showToast(activity.getResources().getString(R.string.check_to_agree));
        }
    }
}
