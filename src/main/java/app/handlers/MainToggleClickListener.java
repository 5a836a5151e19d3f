/*
 * Click handler for the main screen whose mode picks the action. Both modes start the background
 * task before doing anything else.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainToggleClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int mode;

    public MainToggleClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity main_Activity = this.activity;
        switch (mode) {
            case 0: {
                int mainTagId = Main_Activity.LOG_TAG_ID;
                main_Activity.startBackgroundTask();
                // Mode 0 opens the profile of whichever user selectedUserId holds at click time.
                main_Activity.openProfile(main_Activity.selectedUserId);
                return;
            }
            default: {
                int mainTagId = Main_Activity.LOG_TAG_ID;
                main_Activity.startBackgroundTask();
                // Other modes toggle the info view and info panel together. Hiding also resets
                // infoIndex to 0, while showing leaves it as it is. showPendingToast runs after
                // either change.
                if (main_Activity.infoVisible) {
                    main_Activity.infoVisible = false;
                    main_Activity.infoIndex = 0;
                    main_Activity.infoView.setVisibility(View.GONE);
                    main_Activity.infoPanel.setVisibility(View.GONE);
                } else {
                    main_Activity.infoVisible = true;
                    main_Activity.infoView.setVisibility(View.VISIBLE);
                    main_Activity.infoPanel.setVisibility(View.VISIBLE);
                }
                main_Activity.showPendingToast();
                return;
            }
        }
    }
}
