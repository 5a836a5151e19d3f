/*
 * On a dialog click, starts Main_Activity's background task and opens Pay_Activity, unless the
 * activity is finishing, in which case nothing happens. The dialog itself is not cancelled here.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class PayDialogListener implements DialogInterface.OnClickListener
{
    public final Main_Activity activity;

    public PayDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main_Activity activity = this.activity;
        if (!activity.isFinishing()) {
            activity.startBackgroundTask();
            activity.startActivity(new Intent(activity, Pay_Activity.class));
        }

    }
}
