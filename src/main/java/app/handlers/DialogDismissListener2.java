/*
 * Dialog button listener that starts Main_Activity's background task, sets needsRefresh and opens
 * My_Profile_Activity, ignoring which button was pressed.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

// Открывает профиль пользователя из диалога Main_Activity.
public final class DialogDismissListener2
        implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public DialogDismissListener2(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Main_Activity activity1 = activity;
        activity1.startBackgroundTask();

        // needsRefresh is set before startActivity, so it is already true when this activity
        // resumes after the profile screen.
        activity1.needsRefresh = true;
        Intent intent1 = new Intent(activity1, My_Profile_Activity.class);
        activity1.startActivity(intent1);
    }
}
