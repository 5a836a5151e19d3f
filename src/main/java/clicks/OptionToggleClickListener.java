package clicks;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Avatar of comment slot 7 in the sheet: opens its author's profile.
 */
public final class OptionToggleClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int kind;

    public OptionToggleClickListener(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startBackgroundTask();
        activity.openProfile(activity.commentUserId7);
    }
}
