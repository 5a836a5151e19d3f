/*
 * Handles taps on message views for two screens, chosen by mode. Mode 0 opens a city message's
 * large image in Open_Image_Activity, building the image URL from the item's images folder and
 * message id. Any other mode opens a group message's content, passing code 6 for layout type 8 and
 * code 7 for every other type.
 */
package app.ui.handlers;

import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ClickActionListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the city image case; every other value selects the group content case.
     */
    public final int mode;
    public final Object host;
    public final Object extra;

    public ClickActionListener(int mode, Object h, Object ex) { this.mode = mode; host = h; extra = ex; }

    @Override
    public final void onClick(android.view.View view) { Object extra = this.extra; Object host = this.host; switch (mode) {
 // No separator is added, so imagesFolder must end with a slash: folder f/ and id 42 give
 // f/images/messages/large/42.jpg.
 case 0: { { City_Messages_List_Activity.MessageOwnerTask mt =(City_Messages_List_Activity.MessageOwnerTask) host; mt.getClass(); ArrayList messageItems = City_Messages_List_Activity.messageItems; City_Messages_List_Activity act = mt.activity; act.playClickSound(); Intent intent=new Intent(act, Open_Image_Activity.class); City_Messages_List_Activity.MessageItem it =(City_Messages_List_Activity.MessageItem) extra; intent.putExtra("image_url", it.imagesFolder+"images/messages/large/"+it.messageIdText+".jpg" ); act.startActivity(intent);  return; } }  default: { { Group_Messages_List_Activity.MessageAdapter ma =(Group_Messages_List_Activity.MessageAdapter) host; ma.getClass(); Group_Messages_List_Activity.MessageItem item =(Group_Messages_List_Activity.MessageItem) extra; if(item.layoutType==8) { Group_Messages_List_Activity.openContent(ma.activity, item.id, 6, item.layoutType, item.mediaUrl, item.mediaName, item.thumbnailUrl); } else {  Group_Messages_List_Activity.openContent(ma.activity, item.id, 7, item.layoutType, item.mediaUrl, item.mediaName, item.thumbnailUrl); }  return; } } } }
}
