/*
 * Handles a dialog button press for one of two activities, chosen by the code given at
 * construction. With code 0 the target is the open-content activity, and only position 0 plays the
 * click sound and shows the delete-success message as a toast. With any other code the target is
 * the profile activity, which plays its sound and cancels the dialog.
 */
package app.ui.actions;

import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final androidx.appcompat.app.AppCompatActivity dialog;

    public DialogClickListener(androidx.appcompat.app.AppCompatActivity dialog, int i) {
        this.which = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        androidx.appcompat.app.AppCompatActivity target = this.dialog;
        switch (which) {
            case 0:
                Group_Open_Content_Activity group_Open_Content_Activity = (Group_Open_Content_Activity) target;
                // Only i equal to 0 acts here. Any other position or button constant, such as
                // BUTTON_POSITIVE (-1), returns with nothing done.
                if (i == 0) {
                    group_Open_Content_Activity.playClickSound();
                    String string = group_Open_Content_Activity.getResources().getString(R.string.content_delete_success);
                    try {
                        // No toast is shown while the activity is finishing, and a
                        // BadTokenException raised because the window is already gone is
                        // swallowed.
                        if (!group_Open_Content_Activity.isFinishing()) {
                            Toast makeText = Toast.makeText(group_Open_Content_Activity.getApplicationContext(), string, 1);
                            // 17 is Gravity.CENTER, so the toast sits mid-screen, and the duration
                            // of 1 passed above is Toast.LENGTH_LONG.
                            makeText.setGravity(17, 0, 0);
                            makeText.show();
                            return;
                        }
                        return;
                    } catch (WindowManager.BadTokenException e) {
                        return;
                    }
                }
                return;
            default:
                My_Profile_Activity my_Profile_Activity = (My_Profile_Activity) target;
                my_Profile_Activity.playSound();
                dialogInterface.cancel();
                return;
        }
    }
}
