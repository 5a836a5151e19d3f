/*
 * Finishes one page load on the group posts screen, reached through the callback's loader. It
 * hides the progress bar when one exists, marks loading as over, and moves the paging counters
 * forward. It changes views and paging state, so it has to run on the UI thread.
 */
package tasks;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.MessageListCallback;

/**
 * After a page of a group's posts was handled: hides the progress bar, ends the loading state and
 * sets the paging counters from what was loaded. The kind is kept as the caller passes it.
 */
public final class LoadFinishRunnable implements Runnable {
    public final MessageListCallback callback;
    public final int kind;

    public LoadFinishRunnable(MessageListCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Group_Messages_List_Activity activity = callback.loader.activity;
        // The bar may be null, so it is checked. The counters below are updated either way.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        // With loadingMessages false, another page request is allowed to start.
        activity.loadingMessages = false;
        // currentPage takes loadedCount's value, so the next page continues from what is now
        // loaded.
        activity.currentPage = activity.loadedCount;
        // A zero or negative loadLimit leaves autoLoadCount unchanged. A positive one, for example
        // 20, sets autoLoadCount to 20.
        if (activity.loadLimit > 0) {
            activity.autoLoadCount = activity.loadLimit;
        }
    }
}
