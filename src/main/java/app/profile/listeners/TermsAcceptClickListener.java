/*
 * Accept button for the terms dialog, which closes the dialog only when the checkbox is ticked.
 */
package app.profile.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final My_Profile_Activity activity;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public TermsAcceptClickListener(My_Profile_Activity activity, CheckBox checkBox, AlertDialog dialog) {

        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {


        // When the box is ticked, the dialog is dismissed and termsofuse is stored as 1 in the
        // activity's preferences, where apply writes asynchronously.
        if (checkBox.isChecked()) {
            dialog.dismiss();
            SharedPreferences.Editor ed = activity.prefs.edit();
            ed.putInt("termsofuse", 1);
            ed.apply();
            return;
        }
        // When the box is unticked, the dialog stays open and the user sees the terms_missing
        // message.
        activity.showMessage(activity.getResources().getString(R.string.terms_missing));
    }
}
