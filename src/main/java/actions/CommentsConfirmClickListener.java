/*
 * Decides whether the terms dialog closes. The checkbox is read at each click, the acceptance is
 * written to the activity's prefs, and the dialog is dismissed only when the box is ticked.
 */
package actions;

import tat.example.ildar.seer.R;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * OK button of the terms dialog on the group comments screen: with the box ticked the acceptance
 * is stored ("termsofuse" = 1) and the dialog closes; unticked, the dialog stays and a message asks
 * to accept. The kind is kept as the caller passes it.
 */
public final class CommentsConfirmClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final CheckBox checkBox;
    public final AlertDialog dialog;
    public final int kind;

    public CommentsConfirmClickListener(Group_Comments_List_Activity activity, CheckBox checkBox,
                                        AlertDialog dialog, int kind) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("termsofuse", 1);
            // apply() writes in the background, so the dialog closes without waiting for the disk.
            editor.apply();
            // Dismissed only after the acceptance is queued, so a closed dialog always means a
            // stored acceptance.
            dialog.dismiss();
        } else {
            // The dialog is not dismissed here, so the user can tick the box and press OK again.
            activity.showToast(activity.getResources().getString(R.string.tick_to_accept_terms));
        }
    }
}
