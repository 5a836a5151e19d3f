/*
 * Starts the background task, then opens Cities_List_Activity with server set to 1 and the stored
 * map coordinates.
 */
package app.handlers;

import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.Cities_List_Activity;

/**
 * Mode 0 (the wall button): opens the list of city boards around the map's centre.
 */
public final class MainUiRunnable implements Runnable {
    public final Main_Activity activity;
    public final int mode;

    public MainUiRunnable(Main_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Called before the screen change, as the account button's handler also does.
        activity.startBackgroundTask();
        Intent intent = new Intent(activity, Cities_List_Activity.class);
        intent.putExtra("server", 1);
        // Coordinates are passed as strings, as the other screens of the app pass them.
        intent.putExtra("lat", String.valueOf(activity.userLat));
        intent.putExtra("lon", String.valueOf(activity.userLng));
        activity.startActivity(intent);
    }
}
