package tasks;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupHashTagMapCallback;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

/**
 * The server took the hashtag's new place on the map: the user is told it was saved and the map
 * screen closes, back to the hashtag list (which reloads). The kind is kept as the caller passes
 * it.
 */
public final class HashTagMapRunnable implements Runnable {
    public final GroupHashTagMapCallback callback;
    public final int kind;

    public HashTagMapRunnable(GroupHashTagMapCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Group_HashTag_Map_Activity activity = callback.owner.activity;
        android.widget.Toast.makeText(activity, activity.getResources().getString(R.string.saved),
                android.widget.Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
