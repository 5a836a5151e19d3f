package handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Result of the feed's first launcher, which nothing in the feed starts; a result, should one
 * come, changes nothing.
 */
public final class PermissionResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Feed_Posts_List_Activity activity;

    public PermissionResultHandler(Feed_Posts_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
