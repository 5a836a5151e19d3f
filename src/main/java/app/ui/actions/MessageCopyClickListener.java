/*
 * A click opens the profile of the message's sender: openAuthorProfile gets the adapter's
 * activity, the sender id as text and the message kind.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;

public final class MessageCopyClickListener implements View.OnClickListener {
    public final MessageAdapter listHolder;
    public final MessageItem message;
    public MessageCopyClickListener(MessageAdapter messageAdapter, MessageItem messageItem) {
        this.listHolder = messageAdapter;
        this.message = messageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageAdapter messageAdapter = this.listHolder;
        // getClass() throws NullPointerException when no adapter was given, so the click fails
        // before any profile is opened.
        messageAdapter.getClass();
        MessageItem messageItem = this.message;
        Group_Messages_List_Activity.openAuthorProfile(messageAdapter.activity, String.valueOf(messageItem.senderId), messageItem.kind);
    }
}
