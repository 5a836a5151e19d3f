/*
 * Keeps the adapter and message given at construction and uses them only when clicked, so the
 * profile opened is always that of the message captured here.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;

/**
 * A click opens the sender's profile through openAuthorProfile, the same way
 * MessageCopyClickListener does.
 */
public final class MessageInfoClickListener implements View.OnClickListener {
    public final MessageAdapter holder;
    public final MessageItem message;
    public MessageInfoClickListener(MessageAdapter messageAdapter, MessageItem messageItem) {
        this.holder = messageAdapter;
        this.message = messageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageAdapter messageAdapter = this.holder;
        // getClass() throws NullPointerException for a null adapter before openAuthorProfile is
        // reached.
        messageAdapter.getClass();
        MessageItem messageItem = this.message;
        // String.valueOf gives the sender id as text, so an id of 42 is passed as "42".
        Group_Messages_List_Activity.openAuthorProfile(messageAdapter.activity, String.valueOf(messageItem.senderId), messageItem.kind);
    }
}
