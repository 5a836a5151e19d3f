/*
 * Handles the confirm button of the terms dialog. With the box ticked it stores acceptance and
 * closes the dialog. Without it, a long toast asks for the tick and the dialog stays open.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * The confirm button of another user's profile terms dialog (kind 2, the only one): with the box
 * ticked the terms are stored as accepted ("termsofuse" = 1) and the dialog closes; otherwise a
 * hint is shown and the dialog stays.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final Other_Profile_Activity activity;
    public final android.widget.CheckBox checkBox;
    public final AlertDialog dialog;
    public final int kind;

    public AgreeClickListener(Other_Profile_Activity activity, android.widget.CheckBox checkBox, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        // Checked when clicked, so ticking and pressing confirm again succeeds.
        if (checkBox.isChecked()) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Stored as the int 1 in the activity's prefs; apply() writes it in the background.
            editor.putInt("termsofuse", 1);
            editor.apply();
            // dismiss() closes the dialog without firing a cancel listener; the return skips the
            // toast.
            dialog.dismiss();
            return;
        }
        android.widget.Toast.makeText(activity, activity.getResources().getString(R.string.terms_missing),
                android.widget.Toast.LENGTH_LONG).show();
    }
}
