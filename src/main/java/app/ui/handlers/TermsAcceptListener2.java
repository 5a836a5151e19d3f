/*
 * Handles the confirm button of the terms dialog. With the checkbox ticked, it closes the dialog,
 * opens the comment dialog and stores termsofuse=1 in preferences. Otherwise it shows a reminder
 * to tick the box and leaves the dialog open.
 */
package app.ui.handlers;

import tat.example.ildar.seer.R;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class TermsAcceptListener2 implements android.view.View.OnClickListener {

    public final City_Comments_List_Activity activity;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public TermsAcceptListener2(City_Comments_List_Activity activity, CheckBox checkBox, AlertDialog dialog) { this.activity = activity; this.checkBox = checkBox; this.dialog = dialog; }

    @Override public final  void onClick(android.view.View view) {
        City_Comments_List_Activity act=activity; final CheckBox box=checkBox; AlertDialog shownDialog=dialog;
        act.getClass();
        if (box.isChecked()) {
            shownDialog.dismiss();
            act.showCommentDialog();
            // The flag is written after the comment dialog opens, and apply saves it
            // asynchronously.
            SharedPreferences.Editor edit = act.preferences.edit();
            edit.putInt("termsofuse", 1);
            edit.apply();
        } else { act.showMessage(act.getResources().getString(R.string.tick_to_accept_terms)); }
    }
}
