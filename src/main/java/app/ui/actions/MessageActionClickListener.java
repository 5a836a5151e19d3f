package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageActionClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.GroupMessagesActivityHolder held = this.holder;
        Group_Messages_List_Activity.GroupMessageData msg = this.item;
        int tp = msg.messageType;
        // Types map to modes: type 3 opens in mode 3, types 4, 5, 7 and 8 in mode 4, and every
        // other type, including 0 and negatives, in mode 5. The type itself is passed on
        // unchanged.
        if (tp == 3) {
            String post = msg.postId;
            String mess = msg.messageText;
            String im = msg.imageUrl;
            Group_Messages_List_Activity.openContent(held.activity, post, 3, tp, msg.userId, mess, im);
        } else if (!(tp == 4 || tp == 5 || tp == 7 || tp == 8)) {
            String post = msg.postId;
            String mess = msg.messageText;
            String im = msg.imageUrl;
            Group_Messages_List_Activity.openContent(held.activity, post, 5, tp, msg.userId, mess, im);
        } else {
            String post = msg.postId;
            String mess = msg.messageText;
            String im = msg.imageUrl;
            Group_Messages_List_Activity.openContent(held.activity, post, 4, tp, msg.userId, mess, im);
        }
    }

    public final Group_Messages_List_Activity.GroupMessagesActivityHolder holder;
    public final Group_Messages_List_Activity.GroupMessageData item;

    public MessageActionClickListener(Group_Messages_List_Activity.GroupMessagesActivityHolder groupMessagesActivityHolder, Group_Messages_List_Activity.GroupMessageData groupMessageData) {
        this.holder = groupMessagesActivityHolder;
        this.item = groupMessageData;
    }
}
