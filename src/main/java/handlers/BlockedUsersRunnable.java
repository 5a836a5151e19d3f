/*
 * Rebinds every row through notifyDataSetChanged rather than only changed items, so the adapter
 * reads the block state again for all posts; a null adapter means nothing happens.
 */
package handlers;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * The feed's blocked-user list was (re)read: the rows are drawn again so blocked authors show as
 * blocked. Kind 1 is the feed screen, the only one. Runs on the UI thread.
 */
public final class BlockedUsersRunnable implements Runnable {
    public final Feed_Posts_List_Activity activity;
    public final int kind;

    public BlockedUsersRunnable(Feed_Posts_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
    }
}
