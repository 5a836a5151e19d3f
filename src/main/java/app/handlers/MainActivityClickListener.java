package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * OnClickListener для Main_Activity.
 * mode 0: меню действий для commentUserId2 (позиция "2")
 * иначе:  открыть профиль commentUserId6
 */
public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Any nonzero value opens the profile of commentUserId6.
     */
    public final int mode;
    public final Main_Activity target;

    public MainActivityClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        final Main_Activity a = target;
        switch (mode) {
            case 0:
                a.startBackgroundTask();
                // The string "2" names the slot passed along with commentUserId2 and must stay paired
                // with it.
                a.showUserActionMenu(a.commentUserId2, "2");
                break;
            default:
                a.startBackgroundTask();
                a.openProfile(a.commentUserId6);
                break;
        }
    }
}
