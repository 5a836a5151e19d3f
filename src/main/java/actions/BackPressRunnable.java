/*
 * Ends the comments screen. It sets an OK result with an extra only when changed is true.
 * Otherwise the screen finishes with whatever result was set before.
 */
package actions;

import android.app.Activity;
import android.content.Intent;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Closes the group comments screen. With changed set (comments were added, liked or removed) the
 * messages list is told through the result ("updatecomment" = "true") so it reloads likes and
 * blocks.
 */
public final class BackPressRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final boolean changed;

    public BackPressRunnable(Group_Comments_List_Activity activity, boolean changed) {
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public void run() {
        if (changed) {
            Intent data = new Intent();
            data.putExtra("updatecomment", "true");
            // The result is set before finish() so that it reaches the caller's result handling.
            activity.setResult(Activity.RESULT_OK, data);
        }
        // Always called, whether or not a result was set.
        activity.finish();
    }
}
