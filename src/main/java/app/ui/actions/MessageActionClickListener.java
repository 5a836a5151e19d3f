/*
 * Opens a message's content through the list activity's openContent and picks a mode code from the
 * message's layoutType: mode 3 for type 3, mode 4 for types 4, 5, 7 and 8, and mode 5 for every
 * other type. The message's id, layoutType, blur status, mediaServer and videoStatus are passed
 * along unchanged.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageActionClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Messages_List_Activity.MessageAdapter held = this.holder;
        Group_Messages_List_Activity.MessageItem msg = this.item;
        int tp = msg.layoutType;
        // For example, layoutType 7 reaches the last branch and opens with mode 4, while
        // layoutType 2 takes the middle branch and opens with mode 5.
        if (tp == 3) {
            String post = msg.id;
            String mess = msg.mediaServer;
            String im = msg.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, post, 3, tp, msg.blurStatus, mess, im);
        } else if (!(tp == 4 || tp == 5 || tp == 7 || tp == 8)) {
            String post = msg.id;
            String mess = msg.mediaServer;
            String im = msg.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, post, 5, tp, msg.blurStatus, mess, im);
        } else {
            String post = msg.id;
            String mess = msg.mediaServer;
            String im = msg.videoStatus;
            Group_Messages_List_Activity.openContent(held.activity, post, 4, tp, msg.blurStatus, mess, im);
        }
    }

    public final Group_Messages_List_Activity.MessageAdapter holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageActionClickListener(Group_Messages_List_Activity.MessageAdapter groupMessagesActivityHolder, Group_Messages_List_Activity.MessageItem groupMessageData) {
        this.holder = groupMessagesActivityHolder;
        this.item = groupMessageData;
    }
}
