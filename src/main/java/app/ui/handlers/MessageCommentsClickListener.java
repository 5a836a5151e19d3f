/*
 * Opens the comments for a message. Kind 0 starts City_Comments_List_Activity for a city message
 * and passes the server, message id and VIP status as extras. Any other kind calls openContent
 * with mode 3 for a group message. Target and data are cast per kind, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageCommentsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public MessageCommentsClickListener(int aKind, Object aTarget, Object aData) {
        kind = aKind;
        target = aTarget;
        data = aData;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MessageOwnerTask owner = (MessageOwnerTask) target;
                City_Messages_List_Activity activity = owner.activity;
                activity.playClickSound();
                Intent intent = new Intent(activity, City_Comments_List_Activity.class);
                intent.putExtra("server", activity.server);
                // String.valueOf turns a null id into the text "null" instead of failing.
                intent.putExtra("messageid", String.valueOf(((MessageItem) data).messageIdText));
                intent.putExtra("vipstatus", activity.vipStatus);
                // needsPrefsReload is set before startActivity, so it is already true when this
                // list comes back into view.
                activity.needsPrefsReload = true;
                activity.startActivity(intent);
                break;
            }
            default: {
                Group_Messages_List_Activity.MessageAdapter holder = (Group_Messages_List_Activity.MessageAdapter) target;
                Group_Messages_List_Activity.MessageItem mdata = (Group_Messages_List_Activity.MessageItem) data;
                // The item's id, layout type, blur status, media server and video status are
                // passed unchanged; only mode 3 sets this click apart from the other group
                // handlers.
                Group_Messages_List_Activity.openContent(holder.outer, mdata.id, 3,
                        mdata.layoutType, mdata.blurStatus, mdata.mediaServer, mdata.videoStatus);
            }
        }
    }
}
