/*
 * Row click handler bound to one post item. On click it passes that item's id to the activity's
 * openComments, reaching the activity through the adapter.
 */
package actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** The comment button of a post in a group's message list: opens the post's comments. */
public final class MessageCommentClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageCommentClickListener(Group_Messages_List_Activity.MessageAdapter adapter,
                                       Group_Messages_List_Activity.MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Uses the item held since this listener was built, so a reused row view needs a new
        // listener for its new item.
        adapter.activity.openComments(item.id);
    }
}
