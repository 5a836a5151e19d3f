/*
 * Starts the comments screen or opens group content, chosen by the kind code. Kind 0 starts
 * City_Comments_List_Activity with the server, message id and VIP status extras taken from a city
 * message row. Any other kind opens a group message through openContent with mode 2. Target and
 * data are cast per kind, so a mismatched pair throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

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
                City_Messages_List_Activity activity = owner.activity;
                activity.playClickSound();
                Intent intent = new Intent(activity, City_Comments_List_Activity.class);
                intent.putExtra("server", activity.server);
                // The id reaches the new screen as a String; String.valueOf makes a null id the
                // text "null".
                intent.putExtra("messageid", String.valueOf(((MessageItem) data).messageIdText));
                intent.putExtra("vipstatus", activity.vipStatus);
                // The flag is set before starting the screen so the list reloads the liked and
                // blocked ids on return (the comments screen can change both).
                activity.needsPrefsReload = true;
                activity.startActivity(intent);
                break;
            }
            default: {
                Group_Messages_List_Activity.MessageAdapter holder = (Group_Messages_List_Activity.MessageAdapter) target;
                Group_Messages_List_Activity.MessageItem mdata = (Group_Messages_List_Activity.MessageItem) data;
                // Mode 2 is used here, with the layout type, blur status, media server and video
                // status copied straight from the item.
                Group_Messages_List_Activity.openContent(holder.outer, mdata.id, 2,
                        mdata.layoutType, mdata.blurStatus, mdata.mediaServer, mdata.videoStatus);
            }
        }
    }
}
