/*
 * Opens a message's content through the list activity's openContent with a fixed mode of 1
 * whatever the layoutType, passing the adapter's activity and the message's id, layoutType, blur
 * status, mediaServer and videoStatus.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageHolderClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.MessageAdapter held = this.holder;
        Group_Messages_List_Activity.MessageItem msg = this.item;
        // The fields are read from the captured item at click time, not when the listener is
        // built.
        String post = msg.id;
        String mess = msg.mediaServer;
        String im = msg.videoStatus;
        Group_Messages_List_Activity.openContent(held.activity, post, 1, msg.layoutType, msg.blurStatus, mess, im);
    }

    public final Group_Messages_List_Activity.MessageAdapter holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageHolderClickListener(Group_Messages_List_Activity.MessageAdapter groupMessagesActivityHolder, Group_Messages_List_Activity.MessageItem groupMessageData) {
        this.holder = groupMessagesActivityHolder;
        this.item = groupMessageData;
    }
}
