/*
 * Optionally shows the activity's progress bar and then always calls reloadCommentList.
 */
package actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * After a comment was deleted: shows the progress bar while loading is true and reloads the group
 * comments list from its first page.
 */
public final class SetLoadingRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final boolean loading;

    public SetLoadingRunnable(Group_Comments_List_Activity activity, boolean loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void run() {
        // With loading false the bar is left as it is, but the reload below still runs. A null bar
        // is skipped.
        if (loading && activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.reloadCommentList();
    }
}
