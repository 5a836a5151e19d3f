/*
 * Background task that removes one comment id from the "commidlike" string set in the activity's
 * preferences and then reloads the liked comments. CommentLikeClickListener starts it on its own
 * thread.
 */
package app.ui.handlers;

import validators.PreferencesHelper;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class RemoveLikeTask implements Runnable {
    public final City_Comments_List_Activity.CommentAdapter holder;

    public final City_Comments_List_Activity.CommentItem item;

    public RemoveLikeTask(City_Comments_List_Activity.CommentAdapter holder, City_Comments_List_Activity.CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        City_Comments_List_Activity.CommentAdapter holder = this.holder;
        holder.getClass();
        String id = item.commentId;
        City_Comments_List_Activity activity = holder.activity;
        // When the key is absent, nothing is written and loadLikedComments is not called.
        if (activity.preferences.contains("commidlike")) {
            // A new HashSet is filled from the stored set and then edited, so the returned set is
            // left unchanged.
            HashSet<String> updatedSet = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(activity.preferences, "commidlike"));
            updatedSet.remove(id);
            // apply commits the new set to memory at once and writes it to disk in the background.
            activity.preferences.edit().putStringSet("commidlike", updatedSet).apply();
            activity.loadLikedComments();
        }
    }
}
