/*
 * Handles a confirmation button for one of two activities, picked by the action code. Action 0
 * runs a start-up sequence on Main_Activity: a permission request on newer Android, marker loading
 * and a camera move to the country centre, and a one-time notification-settings request. It then
 * registers a push token while no location is known and applies night styling. Any other action
 * saves a new name typed in My_Profile_Activity and cancels the dialog.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final FragmentActivity target;

    public ConfirmDialogListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity target = this.target;
        switch (this.action) {
            case 0:
                int sdkInt = Build.VERSION.SDK_INT;
                Main_Activity mainActivity = (Main_Activity)target;
                // API level 33 is Android 13, the first version where notification permission has
                // to be requested at run time.
                if (sdkInt >= 33) {
                    mainActivity.requestNotificationPermission();
                }

                mainActivity.speedText.setText("          ");
                Main_Activity.MarkersLoadTask loadTask = mainActivity.new MarkersLoadTask();
                LatLng center = mainActivity.getCountryCenter();
                double longitude = mainActivity.getCountryCenter().c;
                Main_Activity.MarkersLoadTask.loadMarkers(loadTask, center.b, longitude);
                mainActivity.moveCamera(mainActivity.getCountryCenter(), mainActivity.zoom, mainActivity.bearing, mainActivity.tilt);
                // notifySent is set before the request is sent, so later clicks skip it. The
                // request goes out only while notifyRetries is non-zero.
                if (mainActivity.notifyRetries != 0 && !mainActivity.notifySent) {
                    mainActivity.notifySent = true;
                    Main_Activity.NotifySettingsRequest.send(mainActivity.new NotifySettingsRequest());
                }

                if (!mainActivity.hasLocation) {
                    // Each click made while no location is known adds one to locationAttempts and
                    // registers the token again.
                    ++mainActivity.locationAttempts;
                    mainActivity.registerPushToken();
                }

                mainActivity.applyNightStyle();
                break;
            default:
                My_Profile_Activity profileActivity = (My_Profile_Activity)target;
                profileActivity.playSound();
                if (profileActivity.inputField.getText().toString().length() > 0) {
                    String name = profileActivity.inputField.getText().toString();
                    // The name is kept only if it differs from both the hint text and "0". An
                    // empty field sends nothing either, yet the dialog is still cancelled.
                    if (!name.equals(profileActivity.getResources().getString(R.string.hint_name)) && !name.equals("0")) {
                        profileActivity.userName = name;
                        My_Profile_Activity.ChangeNameRequest.changeName(profileActivity.new ChangeNameRequest(), name);
                    }
                }

                dialog.cancel();
        }

    }
}
