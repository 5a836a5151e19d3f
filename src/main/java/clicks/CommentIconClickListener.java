package clicks;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Tap on the comment icon of a post in a group's message list: opens the post's
 * comments. The kind is kept as the caller passes it.
 */
public final class CommentIconClickListener implements View.OnClickListener {
    public final int kind;
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;

    public CommentIconClickListener(int kind, Group_Messages_List_Activity.MessageAdapter adapter,
            Group_Messages_List_Activity.MessageItem item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openComments(item.id);
    }
}
