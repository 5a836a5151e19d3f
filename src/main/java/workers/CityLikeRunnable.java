package workers;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * Kind 0: records the shown city message (messageId, the header's heart) in the stored "mesidlike" set and reloads the
 * liked ids, as the group screens do for their likes. The screen has already changed its heart and
 * count, and updateLikeState sends the change to the back end.
 */
public final class CityLikeRunnable implements Runnable {
    public final City_Comments_List_Activity activity;
    public final int kind;

    public CityLikeRunnable(City_Comments_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A copy is written back, because a set read from SharedPreferences must not be edited.
        Set<String> liked = new HashSet<>(activity.preferences.getStringSet("mesidlike", new HashSet<String>()));
        liked.add(String.valueOf(activity.messageId));
        activity.preferences.edit().putStringSet("mesidlike", liked).apply();
        activity.loadLikedMessages();
    }
}
