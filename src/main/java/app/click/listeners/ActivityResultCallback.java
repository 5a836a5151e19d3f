package app.click.listeners;

import androidx.activity.result.ActivityResult;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * A post's comments screen, opened from the feed, has closed: likes may have changed there, so
 * the liked messages are read again and the rows redrawn.
 */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    public final Feed_Posts_List_Activity activity;

    public ActivityResultCallback(Feed_Posts_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activity.sharedPref != null) activity.loadLikedMessages();
        if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
    }
}
