/*
 * Restarts the city message list. On the UI thread it empties the shared adapter, resets the start
 * and end counters to zero, and asks a new MessageLoader for the first page. It does nothing while
 * the screen is finishing or before the adapter exists.
 */
package tasks;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Reloads the city messages after a setting that changes them (radius, tab, likes, a new message):
 * the shared list is emptied and the first page asked for again. Mode 2 is the city messages
 * screen, the only one. Runs on the UI thread.
 */
public final class NotifyRunnable implements Runnable {
    public final City_Messages_List_Activity activity;
    public final int mode;

    public NotifyRunnable(City_Messages_List_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.adapter == null) return;
        activity.adapter.clear();
        // Both counters go back to zero to match the emptied adapter, so the loader starts again
        // from the beginning.
        activity.startMessage = 0;
        activity.endMessage = 0;
        // A new inner MessageLoader is made on every run and handed to the static loadMessages.
        City_Messages_List_Activity.MessageLoader.loadMessages(activity.new MessageLoader());
    }
}
