/*
 * Click listener whose host is typed only as KeyEvent.Callback, so it can hold either the main
 * activity or an i8. Action 0 opens My_Profile_Activity, deferring it behind a gate when needed.
 * Any other action passes the clicked view to i8.a.
 */
package app.handlers;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.my.target.i8;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ProfileClickListener implements View.OnClickListener {
    public final KeyEvent.Callback host;
    public final int action;

    public ProfileClickListener(KeyEvent.Callback host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        KeyEvent.Callback host = this.host;

        switch (action) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) host;
                mainActivity.startBackgroundTask();
                // With the gate enabled and not yet passed, profilePending is set and
                // runDialogAction("profile") runs instead of starting the screen. With no gate, or
                // once it is passed, the profile screen starts at once.
                if (mainActivity.gateEnabled) {
                    if (!mainActivity.gatePassed) {
                        mainActivity.profilePending = true;
                        mainActivity.runDialogAction("profile");
                    } else {
                        mainActivity.startActivity(new Intent(mainActivity, My_Profile_Activity.class));
                    }
                } else {
                    mainActivity.startActivity(new Intent(mainActivity, My_Profile_Activity.class));
                }
                break;
            }

            default: {
                i8 popupActivity = (i8) host;
                popupActivity.a(view);
                break;
            }
        }
    }
}
