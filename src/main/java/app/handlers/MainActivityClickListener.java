package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * OnClickListener для Main_Activity.
 * mode 0: меню действий для listUser2 (позиция "2")
 * иначе:  открыть профиль listUser6
 */
public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Any nonzero value opens the profile of listUser6.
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
                // The string "2" names the slot passed along with listUser2 and must stay paired
                // with it.
                a.showUserActionMenu(a.listUser2, "2");
                break;
            default:
                a.startBackgroundTask();
                a.openProfile(a.listUser6);
                break;
        }
    }
}
