/*
 * Dispatches a click by the action code fixed at construction. Code 0, on Main_Activity, logs the
 * question-button press, hides the question badge, marks the question as shown and opens a
 * non-cancelable confirm dialog. Any other code, on City_Messages_List_Activity, opens a new
 * message or the agreement when googleAccount is set, and shows a guest warning when it is null.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;



import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class QuestionOrTermsClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity activity;

    public QuestionOrTermsClickListener(FragmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) activity;
                mainActivity.startBackgroundTask();
                mainActivity.logAnalytics("press_question_button");
                try {
                    // The badge and questionShown change only when the activity is not finishing;
                    // otherwise both stay as they were.
                    if (!mainActivity.isFinishing()) {
                        mainActivity.questionBadge.setVisibility(View.GONE);
                        mainActivity.questionShown = true;
                        AlertDialog.Builder builderX = new AlertDialog.Builder(mainActivity);
                        builderX.setTitle(R.string.restore_error_title);
                        String message = mainActivity.getResources().getString(R.string.restore_error_text);
                        builderX.setMessage(message);
                        // The OK and Cancel answers go to QuestionDialogConfirmListener and
                        // QuestionDialogCancelListener, both bound to the same activity.
                        builderX.setPositiveButton(R.string.action_ok, new QuestionDialogConfirmListener(mainActivity))
                                .setNegativeButton(R.string.action_cancel, new QuestionDialogCancelListener(mainActivity));
                        if (!mainActivity.isFinishing()) {
                            Dialog alertDialogX = builderX.create();
                            alertDialogX.setCancelable(false);
                            alertDialogX.show();
                        }
                    }
                } catch (WindowManager.BadTokenException e) {
                }
                break;
            default:
                City_Messages_List_Activity cmla = (City_Messages_List_Activity) activity;
                if (cmla.googleAccount != null) {
                    // The agreement counts as accepted only when the termsofuse key exists and
                    // holds 1. A missing key or any other value, for example 0, opens the
                    // agreement instead of a new message.
                    if (cmla.prefs.contains("termsofuse") && cmla.prefs.getInt("termsofuse", 0) == 1) {
                        cmla.openNewMessage();
                    } else {
                        cmla.openAgreement();
                    }
                } else {
                    // Guests get a warning instead
                    AlertDialog.Builder builderX = new AlertDialog.Builder(cmla);
                    builderX.setTitle(R.string.warning_guest_access);
                    String message = cmla.getResources().getString(R.string.warning_guest_access2);
                    builderX.setMessage(message);
                    // The guest dialog has only an OK button, which goes to OpenProfileListener.
                    // Unlike the question dialog it stays cancelable and has no isFinishing check.
                    builderX.setPositiveButton(R.string.action_ok, new app.ui.handlers.OpenProfileListener(cmla));
                    AlertDialog alertDialogX = builderX.create();
                    alertDialogX.show();
                }
        }
    }
}
