package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * OnClickListener для Main_Activity.
 * mode 0: меню действий для commentUserId3 (позиция "3")
 * иначе:  открыть профиль commentUserId7
 */
public final class MainBottomClickListener implements View.OnClickListener {

    /**
     * Any nonzero value opens the profile of commentUserId7.
     */
    public final int mode;
    public final Main_Activity target;

    public MainBottomClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        final Main_Activity a = target;
        switch (mode) {
            case 0:
                a.startBackgroundTask();
                // The string "3" must stay paired with commentUserId3.
                a.showUserActionMenu(a.commentUserId3, "3");
                break;
            default:
                a.startBackgroundTask();
                a.openProfile(a.commentUserId7);
                break;
        }
    }
}
