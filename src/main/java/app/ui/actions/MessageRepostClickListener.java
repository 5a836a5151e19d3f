/*
 * A click opens the message's content through openContent, passing the adapter's activity, the
 * message id, a mode, the layout type and the media URL, name and thumbnail unchanged. The mode is
 * 7 for layout type 7 and 6 for every other type.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;

public final class MessageRepostClickListener implements View.OnClickListener {
    public final MessageAdapter holder;
    public final MessageItem message;
    public MessageRepostClickListener(MessageAdapter messageAdapter, MessageItem messageItem) {
        this.holder = messageAdapter;
        this.message = messageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageAdapter messageAdapter = this.holder;
        // getClass() throws NullPointerException when the adapter is null, before any content is
        // opened.
        messageAdapter.getClass();
        MessageItem messageItem = this.message;
        String messageId = messageItem.id;
        int type = messageItem.layoutType;
        // Example: layoutType 4 is not special here and goes to mode 6, unlike the option
        // listeners, which give type 4 its own mode.
        if (type == 7) {
            String mediaName = messageItem.mediaName;
            String thumbnailUrl = messageItem.thumbnailUrl;
            Group_Messages_List_Activity.openContent(messageAdapter.activity, messageId, 7, type, messageItem.mediaUrl, mediaName, thumbnailUrl);
            return;
        }
        String mediaName = messageItem.mediaName;
        String thumbnailUrl = messageItem.thumbnailUrl;
        Group_Messages_List_Activity.openContent(messageAdapter.activity, messageId, 6, type, messageItem.mediaUrl, mediaName, thumbnailUrl);
    }
}
