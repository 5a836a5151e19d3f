package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * OnClickListener для Main_Activity.
 * mode 0: меню действий для commentUserId4 (позиция "4")
 * иначе:  открыть профиль commentUserId8
 */
public final class BottomBarClickListener implements View.OnClickListener {

    /**
     * Any nonzero value opens the profile of commentUserId8.
     */
    public final int mode;
    public final Main_Activity target;

    public BottomBarClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        final Main_Activity a = target;
        switch (mode) {
            case 0:
                a.startBackgroundTask();
                // The string "4" must stay paired with commentUserId4.
                a.showUserActionMenu(a.commentUserId4, "4");
                break;
            default:
                a.startBackgroundTask();
                a.openProfile(a.commentUserId8);
                break;
        }
    }
}
