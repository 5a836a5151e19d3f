package clicks;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Tap on the text of a post in a group's message list: opens the post with its comments. The kind
 * is kept as the caller passes it.
 */
public final class MessageTextClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;
    public final int kind;

    public MessageTextClickListener(Group_Messages_List_Activity.MessageAdapter adapter,
                                    Group_Messages_List_Activity.MessageItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openComments(item.id);
    }
}
