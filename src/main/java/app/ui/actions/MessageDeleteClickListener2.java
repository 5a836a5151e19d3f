/*
 * Opens a message's content through the list activity's openContent, using mode 5 for layoutType 5
 * or 8 and mode 6 for every other type, and passes along the message's id, layoutType, blur
 * status, mediaServer and videoStatus.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageDeleteClickListener2
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.MessageAdapter held = this.holder;
        Group_Messages_List_Activity.MessageItem msg = this.item;
        int tp = msg.layoutType;
        if (tp == 5 || tp == 8) {
            String post = msg.id;
            String mess = msg.mediaServer;
            String im = msg.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, post, 5, tp, msg.blurStatus, mess, im);
        } else {
            // this.item is the same object as msg, so both branches pass the same fields and
            // differ only in mode; for example, layoutType 3 opens with mode 6.
            Group_Messages_List_Activity.MessageItem post = this.item;
            String postId = post.id;
            String messageText = post.mediaServer;
            String imageUrl = post.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, postId, 6, tp, post.blurStatus, messageText, imageUrl);
        }
    }

    public final Group_Messages_List_Activity.MessageAdapter holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageDeleteClickListener2(Group_Messages_List_Activity.MessageAdapter groupMessagesActivityHolder, Group_Messages_List_Activity.MessageItem groupMessageData) {
        this.holder = groupMessagesActivityHolder;
        this.item = groupMessageData;
    }
}
