/*
 * Dialog button handler whose action is picked by the mode given at construction, with the host
 * cast to the activity type that mode expects. Mode 0 starts the main screen's background task and
 * cancels the dialog. Mode 1 plays a click sound and opens the profile screen from the city
 * comments list. Any other mode starts a small-image upload on the profile screen.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;


import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity host;
    public final int mode;

    public ActivityDialogClickListener(FragmentActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity fragmentActivity = this.host;
        // Each branch casts the host and throws ClassCastException if it is not the activity that
        // mode expects, so callers must pair mode and host correctly. The button index is ignored.
        switch (mode) {
            case 0:
                ((Main_Activity) fragmentActivity).startBackgroundTask();
                dialog.cancel();
                return;
            case 1:
                City_Comments_List_Activity city_Comments_List_Activity = (City_Comments_List_Activity) fragmentActivity;
                city_Comments_List_Activity.playClickSound();
                // isRemoveNeeded is set before the profile screen is started, so the message is
                // loaded again on return.
                city_Comments_List_Activity.isRemoveNeeded = true;
                Intent profileIntent = new Intent(city_Comments_List_Activity, My_Profile_Activity.class);
                city_Comments_List_Activity.startActivity(profileIntent);
                return;
            default:
                My_Profile_Activity my_Profile_Activity = (My_Profile_Activity) fragmentActivity;
                My_Profile_Activity.UploadSmallImageRequest uploadSmallImageRequest = my_Profile_Activity.new UploadSmallImageRequest();
                My_Profile_Activity.UploadSmallImageRequest.uploadSmallImage(uploadSmallImageRequest);
                return;
        }
    }
}
