/*
 * Click handler tied to one main screen. Each click starts its background task, then opens a
 * profile using the id held in commentUserId10 at click time, not at construction.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainDistanceClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainDistanceClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Main_Activity main_Activity = this.activity;
        main_Activity.startBackgroundTask();
        // Opens the profile of comment 10's author.
        main_Activity.openProfile(main_Activity.commentUserId10);
    }
}
