package actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Tap on the avatar of a post in a group's message list: opens the author's profile (own or
 * other) when the post was written by a user; a post made as the group opens nothing.
 */
public final class MessageAvatarClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageAvatarClickListener(Group_Messages_List_Activity.MessageAdapter adapter,
            Group_Messages_List_Activity.MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity.openAuthorProfile(adapter.activity, String.valueOf(item.userId), item.kind);
    }
}
