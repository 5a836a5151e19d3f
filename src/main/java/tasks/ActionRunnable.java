/*
 * Follows a group deep link from the main screen. If the activity is not finishing and
 * hasGroupLink is set, it clears the flag and opens that group's message list. The intent carries
 * server 1, the linked group id, and the user's last coordinates. It starts an activity, so it has
 * to run on the UI thread.
 */
package tasks;

import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Kind 1: a deep link named a group (linkGroupId); that group's messages open.
 */
public final class ActionRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public ActionRunnable(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing screen or a link that has already been used opens nothing.
        if (activity.isFinishing() || !activity.hasGroupLink) return;
        // The flag is cleared before the screen opens, so running this a second time does not open
        // the group twice.
        activity.hasGroupLink = false;
        Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("groupid", activity.linkGroupId);
        // The coordinates are sent as strings. userLat and userLng hold the centre of the last
        // marker load, which is where MarkersLoadTask sets them.
        intent.putExtra("lat", String.valueOf(activity.userLat));
        intent.putExtra("lon", String.valueOf(activity.userLng));
        activity.startActivity(intent);
    }
}
