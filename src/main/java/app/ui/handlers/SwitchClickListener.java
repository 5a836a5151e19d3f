/*
 * Routes clicks from three screens by mode. Mode 0 dismisses the dialog passed in extra, sets
 * isTermsNeeded and opens the terms of use screen. Mode 1 starts sharing a city message by asking
 * the Firebase Dynamic Links short-link service to shorten a link built from the message id. Any
 * other mode opens a group message's content with a code chosen from its layout type.
 */
package app.ui.handlers;

import android.view.View;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.cities.CityShortLinkCallback;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class SwitchClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final Object host;
    public final Object extra;

    public SwitchClickListener(int mode, Object h, Object ex) { this.mode = mode; host = h; extra = ex; }

    @Override
    public final void onClick(android.view.View view) {Object extra = this.extra; Object host = this.host; switch (mode) {

 // In mode 1, repostMessageId and pendingName are set before the request because the long link is
 // built from repostMessageId.
 case 0: { { ArrayList comments = City_Comments_List_Activity.comments; City_Comments_List_Activity act =(City_Comments_List_Activity) host; act.getClass(); ((AlertDialog) extra).dismiss(); act.isTermsNeeded = true; act.startActivity(new Intent(act, Terms_Of_Use_Activity.class)); return; } } case 1: { { City_Messages_List_Activity.MessageOwnerTask mt =(City_Messages_List_Activity.MessageOwnerTask) host; mt.getClass(); ArrayList messageItems = City_Messages_List_Activity.messageItems; City_Messages_List_Activity act = mt.activity; act.playClickSound(); act.progressBar.setVisibility(View.VISIBLE); City_Messages_List_Activity.MessageItem it =(City_Messages_List_Activity.MessageItem) extra; act.repostMessageId = it.messageIdText; act.pendingName = it.messageBody;

// The body is JSON with a single longDynamicLink field. If put throws, the exception is only
// printed and an empty object is posted. CityShortLinkCallback receives only the holder, so it has
// to read any message data from the activity.
City_Messages_List_Activity.ClientHolderTwo holder = act.new ClientHolderTwo(); JSONObject longDynamic = new JSONObject(); try { longDynamic.put("longDynamicLink", String.valueOf(City_Messages_List_Activity.buildShareUri(act.repostMessageId))); } catch (JSONException e) {e.printStackTrace();} okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8"); okhttp3.RequestBody reqBody = okhttp3.RequestBody.create(longDynamic.toString(), mediaType); okhttp3.Request.Builder builder = new okhttp3.Request.Builder(); builder.url("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY"); builder.method("POST", reqBody); okhttp3.Request request = builder.build(); holder.client.newCall(request).enqueue(new CityShortLinkCallback(holder));
 // Layout type 3 maps to code 2, and types 4, 5, 7 and 8 map to 3. Every other type, such as 1 or
 // 6, maps to code 4.
 return; } } default: { { Group_Messages_List_Activity.MessageAdapter ma=(Group_Messages_List_Activity.MessageAdapter) host; ma.getClass(); Group_Messages_List_Activity.MessageItem item=(Group_Messages_List_Activity.MessageItem) extra; if(item.layoutType==3) { Group_Messages_List_Activity.openContent(ma.activity, item.id, 2, item.layoutType, item.mediaUrl, item.mediaName, item.thumbnailUrl); } else if(item.layoutType!=4&&item.layoutType!=5&&item.layoutType!=7&&item.layoutType!=8) { Group_Messages_List_Activity.openContent(ma.activity, item.id, 4, item.layoutType, item.mediaUrl, item.mediaName, item.thumbnailUrl); } else { Group_Messages_List_Activity.openContent(ma.activity, item.id, 3, item.layoutType, item.mediaUrl, item.mediaName, item.thumbnailUrl); } return; } } } }
}
