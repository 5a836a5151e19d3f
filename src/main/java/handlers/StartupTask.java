package handlers;

import android.content.Context;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Started on its own thread when the city messages screen opens (mode 0, the only one): opens the
 * "mysettings" preferences and reads the liked messages and blocked users from them.
 */
public final class StartupTask implements Runnable {
    public final City_Messages_List_Activity activity;
    public final int mode;

    public StartupTask(City_Messages_List_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        activity.loadLikedMessages();
        // Redraws the rows itself when blocked users are stored.
        activity.loadBlockedUsers();
    }
}
