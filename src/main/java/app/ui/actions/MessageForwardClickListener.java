/*
 * Opens a message's content through the list activity's openContent, mapping layoutType 7 to mode
 * 5, layoutType 8 to mode 6 and every other type to mode 7, and passes along the message's id,
 * blur status, mediaServer and videoStatus.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageForwardClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.MessageAdapter held = this.holder;
        Group_Messages_List_Activity.MessageItem msg = this.item;
        int tp = msg.layoutType;
        // The mode is separate from the type, and the type is still passed as the fourth argument;
        // for example, a type 7 message calls openContent with mode 5 and type 7.
        if (tp == 7) {
            String post = msg.id;
            String mess = msg.mediaServer;
            String im = msg.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, post, 5, tp, msg.blurStatus, mess, im);
        } else if (tp == 8) {
            String post = msg.id;
            String mess = msg.mediaServer;
            String im = msg.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, post, 6, tp, msg.blurStatus, mess, im);
        } else {
            String post = msg.id;
            String mess = msg.mediaServer;
            String im = msg.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, post, 7, tp, msg.blurStatus, mess, im);
        }
    }

    public final Group_Messages_List_Activity.MessageAdapter holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageForwardClickListener(Group_Messages_List_Activity.MessageAdapter groupMessagesActivityHolder, Group_Messages_List_Activity.MessageItem groupMessageData) {
        this.holder = groupMessagesActivityHolder;
        this.item = groupMessageData;
    }
}
