/*
 * Link handler in the terms dialog that closes it and opens Terms_Of_Use_Activity from
 * My_Profile_Activity.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class TermsOfUseClickListener implements View.OnClickListener {
    public final My_Profile_Activity activity;
    public final AlertDialog dialog;

    public TermsOfUseClickListener(My_Profile_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {


        // The dialog is closed before the terms screen opens, and refreshPending is raised on the
        // activity for its own later use.
        dialog.dismiss();
        activity.refreshPending = true;
        Intent i = new Intent(activity, Terms_Of_Use_Activity.class);
        activity.startActivity(i);

    }
}
