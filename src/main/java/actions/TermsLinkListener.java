package actions;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * The terms link in the groups list's terms dialog: closes the dialog and opens the terms screen;
 * termsCheckPending makes onResume show the dialog again if the terms are still not accepted.
 */
public final class TermsLinkListener implements View.OnClickListener {
    public final Groups_List_Activity activity;
    public final AlertDialog dialog;

    public TermsLinkListener(Groups_List_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.termsCheckPending = true;
        activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
    }
}
