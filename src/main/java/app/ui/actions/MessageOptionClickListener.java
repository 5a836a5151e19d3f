/*
 * Click listener whose kind picks one of two actions. Kind 0 opens a message's content through
 * openContent, passing the adapter's activity, the message id, a mode number, the layout type and
 * the message's media URL, name and thumbnail. The mode is 3 for layout type 4, 5 for type 7 and 4
 * for any other type. Any other kind hands the item and the clicked view to j4_2.a.
 */
package app.ui.actions;

import android.view.View;

import com.my.target.j4_2;
import com.my.target.y3_2;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;

public final class MessageOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public MessageOptionClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MessageAdapter messageAdapter = (MessageAdapter) this.target;
                // getClass() throws NullPointerException when the adapter is null, before
                // openContent is called.
                messageAdapter.getClass();
                MessageItem messageItem = (MessageItem) this.item;
                String messageId = messageItem.id;
                int type = messageItem.layoutType;
                // Example: layoutType 7 calls openContent with mode 5, while layoutType 2 falls to
                // the last branch and uses mode 4.
                if (type == 4) {
                    String mediaName = messageItem.mediaName;
                    String thumbnailUrl = messageItem.thumbnailUrl;
                    Group_Messages_List_Activity.openContent(messageAdapter.activity, messageId, 3, type, messageItem.mediaUrl, mediaName, thumbnailUrl);
                    return;
                } else if (type == 7) {
                    String mediaName = messageItem.mediaName;
                    String thumbnailUrl = messageItem.thumbnailUrl;
                    Group_Messages_List_Activity.openContent(messageAdapter.activity, messageId, 5, type, messageItem.mediaUrl, mediaName, thumbnailUrl);
                    return;
                } else {
                    String mediaName = messageItem.mediaName;
                    String thumbnailUrl = messageItem.thumbnailUrl;
                    Group_Messages_List_Activity.openContent(messageAdapter.activity, messageId, 4, type, messageItem.mediaUrl, mediaName, thumbnailUrl);
                    return;
                }
            // target and item are cast to j4_2 and y3_2 here, so objects meant for kind 0 given
            // with another kind fail with ClassCastException on click.
            default:
                j4_2 clickHandler = (j4_2) this.target;
                clickHandler.a((y3_2) this.item, view);
                return;
        }
    }
}
