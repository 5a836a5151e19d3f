/*
 * Hides the groups list's loading bar, reaching the screen through the callback's holder. It
 * changes a view, so it has to run on the UI thread.
 */
package tasks;

import android.view.View;

import tat.example.ildar.seer.groups.GroupsListCallback;

/** After a page of the user's own groups was handled, hides the list's loading bar. */
public final class GroupsRefreshRunnable implements Runnable {
    public final GroupsListCallback callback;
    public final int kind;

    public GroupsRefreshRunnable(GroupsListCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // INVISIBLE keeps the bar's space in the layout, so the list does not shift when the bar
        // goes away.
        callback.holder.activity.loadingBar.setVisibility(View.INVISIBLE);
    }
}
