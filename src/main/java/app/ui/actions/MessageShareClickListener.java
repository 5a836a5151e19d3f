package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;

/**
 * A click on a post's video opens the message content through openContent in mode 1 (the video),
 * whatever the message type. It passes id, media count, media URL, name and thumbnail as they are.
 */
public final class MessageShareClickListener implements View.OnClickListener {
    public final MessageAdapter holder;
    public final MessageItem message;
    public MessageShareClickListener(MessageAdapter messageAdapter, MessageItem messageItem) {
        this.holder = messageAdapter;
        this.message = messageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageAdapter messageAdapter = this.holder;
        // Throws NullPointerException at once if the adapter is null.
        messageAdapter.getClass();
        MessageItem messageItem = this.message;
        String messageId = messageItem.id;
        String mediaName = messageItem.mediaName;
        String thumbnailUrl = messageItem.thumbnailUrl;
        Group_Messages_List_Activity.openContent(messageAdapter.activity, messageId, 1, messageItem.layoutType, messageItem.mediaUrl, mediaName, thumbnailUrl);
    }
}
