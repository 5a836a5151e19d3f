/*
 * Click listener for a terms dialog on the groups list screen. With the box ticked it closes the
 * dialog, opens group creation and saves that the terms were accepted; otherwise the dialog stays
 * open and a hint is shown.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class TermsAcceptListener implements View.OnClickListener {
    public final Groups_List_Activity activity;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public TermsAcceptListener(Groups_List_Activity activity, CheckBox checkBox, AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Groups_List_Activity activity = this.activity;
        if (checkBox.isChecked()) {
            dialog.dismiss();
            activity.openCreateGroup();
            // termsofuse is stored as 1 with apply, which writes in the background and reports no
            // failure.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("termsofuse", 1);
            editor.apply();
        } else {
            // The tick_to_accept_terms string goes to a ToastRunnable of type 0, run on the UI
            // thread.
            activity.runOnUiThread(new ToastRunnable(0, activity, activity.getResources().getString(R.string.tick_to_accept_terms)));
        }
    }
}
