/*
 * Click handler for a Main_Activity that calls startBackgroundTask and then opens the profile of
 * one comment's author: slot 9 for kind 0 and slot 2 for any other kind.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class PrimaryClickListener implements View.OnClickListener {
    public final int kind;

    public final Main_Activity activity;

    public PrimaryClickListener(Main_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                activity.startBackgroundTask();
                activity.openProfile(activity.commentUserId2);
                return;
            }
            case 0: {
                activity.startBackgroundTask();
                activity.openProfile(activity.commentUserId9);
                return;
            }
        }
    }
}
