/*
 * Plays the click sound, sets needsListRefresh on its City_Messages_List_Activity and opens
 * My_Profile_Activity, leaving the flag for the activity to read later.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

// Opens the user's own profile screen
public final class OpenProfileListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;

    public OpenProfileListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        City_Messages_List_Activity activity = this.activity;
        activity.playClickSound();
        // Raised before the profile screen starts, so it is already true when the activity comes
        // back.
        activity.needsListRefresh = true;
        activity.startActivity(new Intent(activity, My_Profile_Activity.class));
    }
}
