/*
 * Click handler for two lists, chosen by the kind code. Kind 0 opens the author's profile from a
 * city message row, and any other kind opens a group message's content through openContent. target
 * and data are cast per kind to the row owner and its item, so they must be passed as the matching
 * pair or a ClassCastException follows.
 */
package app.ui.handlers;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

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
                City_Messages_List_Activity activity = owner.activity;
                // The click sound plays before opening the author's profile, and needsBlockRefresh
                // makes the list reload the blocked users on return.
                activity.playClickSound();
                activity.needsBlockRefresh = true;
                // userId goes through String.valueOf, so openProfile always receives a String.
                City_Messages_List_Activity.openProfile(activity, String.valueOf(item.userId));
                return;
            default:
                Group_Messages_List_Activity.MessageAdapter holder = (Group_Messages_List_Activity.MessageAdapter) target;
                Group_Messages_List_Activity.MessageItem mdata = (Group_Messages_List_Activity.MessageItem) data;
                // Type 8 messages open in mode 8, all others in mode 9
                if (mdata.layoutType == 8) {
                    Group_Messages_List_Activity.openContent(holder.outer, mdata.id, 8,
                            mdata.layoutType, mdata.blurStatus, mdata.mediaServer, mdata.videoStatus);
                } else {
                    Group_Messages_List_Activity.openContent(holder.outer, mdata.id, 9,
                            mdata.layoutType, mdata.blurStatus, mdata.mediaServer, mdata.videoStatus);
                }
                return;
        }
    }
}
