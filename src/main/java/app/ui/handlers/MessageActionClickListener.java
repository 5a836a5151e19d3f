package app.ui.handlers;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.GroupMessageData;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.GroupMessagesActivityHolder;

/**
 * Click handler shared by two list screens; kind selects the branch, and target and data are cast
 * to the types that branch expects, so a mismatched kind throws ClassCastException on click.
 */
public final class MessageActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public MessageActionClickListener(int aKind, Object aTarget, Object aData) {
        kind = aKind;
        target = aTarget;
        data = aData;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MessageOwnerTask owner = (MessageOwnerTask) target;
                ArrayList list = City_Messages_List_Activity.messageItems;
                MessageItem item = (MessageItem) data;
                City_Messages_List_Activity activity = owner.outer;
                // Paging is reset before opening, and contentOpened is set so the list screen can
                // tell on return that content was shown.
                activity.resetPaging();
                activity.contentOpened = true;
                City_Messages_List_Activity.openMessageContent(activity, item.content);
                return;
            default:
                GroupMessagesActivityHolder holder = (GroupMessagesActivityHolder) target;
                GroupMessageData mdata = (GroupMessageData) data;
                // Type 8 messages open in mode 8, all others in mode 9
                if (mdata.messageType == 8) {
                    // Only messageType 8 maps to open mode 8; every other type, including unknown
                    // ones, falls through to mode 9.
                    Group_Messages_List_Activity.openContent(holder.outer, mdata.groupId, 8,
                            mdata.messageType, mdata.content, mdata.name, mdata.avatarUrl);
                } else {
                    Group_Messages_List_Activity.openContent(holder.outer, mdata.groupId, 9,
                            mdata.messageType, mdata.content, mdata.name, mdata.avatarUrl);
                }
                return;
        }
    }
}
