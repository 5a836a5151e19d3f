package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.GroupMessageData;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.GroupMessagesActivityHolder;

/**
 * Kind 0 opens the comments screen for a city message; any other kind opens group content in mode
 * 2.
 */
public final class MessageOpenClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public MessageOpenClickListener(int aKind, Object aTarget, Object aData) {
        kind = aKind;
        target = aTarget;
        data = aData;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MessageOwnerTask owner = (MessageOwnerTask) target;
                ArrayList list = City_Messages_List_Activity.messageItems;
                City_Messages_List_Activity activity = owner.outer;
                activity.resetPaging();
                Intent intent = new Intent(activity, City_Comments_List_Activity.class);
                intent.putExtra("server", activity.serverUrl);
                // The id is passed as a string under "messageid", along with server and vipstatus,
                // which the comments screen reads.
                intent.putExtra("messageid", String.valueOf(((MessageItem) data).id));
                intent.putExtra("vipstatus", activity.vipStatus);
                // The flag is set before starting the screen so the list can tell on return that
                // comments were opened.
                activity.commentsOpened = true;
                activity.startActivity(intent);
                break;
            }
            default: {
                GroupMessagesActivityHolder holder = (GroupMessagesActivityHolder) target;
                GroupMessageData mdata = (GroupMessageData) data;
                // Mode 2 is this click's open mode; the sibling listeners use 3, 8 and 9.
                Group_Messages_List_Activity.openContent(holder.outer, mdata.groupId, 2,
                        mdata.messageType, mdata.content, mdata.name, mdata.avatarUrl);
            }
        }
    }
}
