/*
 * Ends a city messages request on the screen reached through the callback's host. It clears the
 * request flag and hides the progress bar, and it has to run on the UI thread.
 */
package tasks;

import android.view.View;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.MessagesParseCallback;

/**
 * Posted after every reply to a city messages page: the request is over, so a new one may start,
 * and the progress bar goes away. Mode 1 is the city messages screen, the only one.
 */
public final class ShowNoMoreRunnable implements Runnable {
    public final MessagesParseCallback callback;
    public final int mode;

    public ShowNoMoreRunnable(MessagesParseCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        City_Messages_List_Activity activity = callback.host.activity;
        // Clearing the flag lets another page request start. While it stays true, no further page
        // is asked for.
        activity.messagesRequested = false;
        // progressBar is not null-checked, so the screen must have found it before any reply
        // arrives.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
