/*
 * Handles a click on a comment in the city comments list by playing the click sound and opening
 * the profile of the user in the item's avatarUserId. The adapter supplies the activity, and the
 * item is fixed at construction.
 */
package app.ui.handlers;

import android.view.View;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class CommentActionListener implements View.OnClickListener {
    public final City_Comments_List_Activity.CommentAdapter holder;

    public final City_Comments_List_Activity.CommentItem item;

    public CommentActionListener(City_Comments_List_Activity.CommentAdapter holder, City_Comments_List_Activity.CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        City_Comments_List_Activity.CommentAdapter holder = this.holder;
        // Fails fast with NullPointerException if the adapter reference is null.
        holder.getClass();
        City_Comments_List_Activity activity = holder.activity;
        activity.playClickSound();
        activity.openProfile(item.avatarUserId);
    }
}
