package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageDeleteClickListener2
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.GroupMessagesActivityHolder held = this.holder;
        Group_Messages_List_Activity.GroupMessageData msg = this.item;
        int tp = msg.messageType;
        // Types 5 and 8 open in mode 5; every other type opens in mode 6. Both branches pass the
        // same fields of the captured item and the unchanged type.
        if (tp == 5 || tp == 8) {
            String post = msg.postId;
            String mess = msg.messageText;
            String im = msg.imageUrl;
            Group_Messages_List_Activity.openContent(held.activity, post, 5, tp, msg.userId, mess, im);
        } else {
            Group_Messages_List_Activity.GroupMessageData post = this.item;
            String postId = post.postId;
            String messageText = post.messageText;
            String imageUrl = post.imageUrl;
            Group_Messages_List_Activity.openContent(held.activity, postId, 6, tp, post.userId, messageText, imageUrl);
        }
    }

    public final Group_Messages_List_Activity.GroupMessagesActivityHolder holder;
    public final Group_Messages_List_Activity.GroupMessageData item;

    public MessageDeleteClickListener2(Group_Messages_List_Activity.GroupMessagesActivityHolder groupMessagesActivityHolder, Group_Messages_List_Activity.GroupMessageData groupMessageData) {
        this.holder = groupMessagesActivityHolder;
        this.item = groupMessageData;
    }
}
