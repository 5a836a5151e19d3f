/*
 * On a click, dismisses the dialog, sets the groups list activity's termsCheckPending flag and
 * opens the terms of use screen. The flag is set before the new screen is started, so it is
 * already true by the time this activity leaves the foreground.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class TermsClickListener implements View.OnClickListener {
    public final Groups_List_Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsClickListener(Groups_List_Activity groups_List_Activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = groups_List_Activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList groups = Groups_List_Activity.groups;
        Groups_List_Activity groups_List_Activity = this.activity;
        this.dialog.dismiss();
        groups_List_Activity.termsCheckPending = true;
        groups_List_Activity.startActivity(new Intent(groups_List_Activity, Terms_Of_Use_Activity.class));
    }
}
