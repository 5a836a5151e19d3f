package ui;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * The city comments screen's message has been read: its header (text, author, counts, image) is
 * drawn from the activity's fields. Mode 0 is that screen, the only one. Runs on the UI thread.
 */
public final class CommentsShownRunnable implements Runnable {
    public final City_Comments_List_Activity activity;
    public final int mode;

    public CommentsShownRunnable(City_Comments_List_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        activity.updateData();
    }
}
