/*
 * Click handler that, on each click, calls the activity's startBackgroundTask and then
 * openOwnProfile, in that order.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * The account label of the sheet: opens the user's own profile.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int kind;

    public AccountClickListener(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Called before the profile opens, as the wall button's runnable also does before leaving
        // the map.
        activity.startBackgroundTask();
        activity.openOwnProfile();
    }
}
