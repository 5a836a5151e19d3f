package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Opens the captured message in mode 1 whatever its type. The fields are read from the captured
 * item when the click happens.
 */
public final class MessageHolderClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.GroupMessagesActivityHolder held = this.holder;
        Group_Messages_List_Activity.GroupMessageData msg = this.item;
        String post = msg.postId;
        String mess = msg.messageText;
        String im = msg.imageUrl;
        Group_Messages_List_Activity.openContent(held.activity, post, 1, msg.messageType, msg.userId, mess, im);
    }

    public final Group_Messages_List_Activity.GroupMessagesActivityHolder holder;
    public final Group_Messages_List_Activity.GroupMessageData item;

    public MessageHolderClickListener(Group_Messages_List_Activity.GroupMessagesActivityHolder groupMessagesActivityHolder, Group_Messages_List_Activity.GroupMessageData groupMessageData) {
        this.holder = groupMessagesActivityHolder;
        this.item = groupMessageData;
    }
}
