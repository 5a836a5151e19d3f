package app.ui.handlers;

import android.view.View;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * Opens the author of the comment this row was bound to, through the adapter's outer activity.
 */
public final class CommentItemClickListener implements View.OnClickListener {
    public final City_Comments_List_Activity.CommentAdapter owner;
    public final City_Comments_List_Activity.CommentItem comment;

    public CommentItemClickListener(City_Comments_List_Activity.CommentAdapter owner, City_Comments_List_Activity.CommentItem comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        City_Comments_List_Activity.CommentAdapter adapter = this.owner;
        City_Comments_List_Activity activity = adapter.activity;
        activity.playClickSound();
        // The author's id comes from the comment given when the row was built, not from the
        // list's current contents.
        activity.openAuthor(this.comment.avatarUserId);
    }
}
