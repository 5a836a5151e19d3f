/*
 * Handles three kinds of view clicks, chosen by type. Type 0 closes the dialog passed as data,
 * sets termsCheckPending and opens the terms of use screen. Type 1 shares a group message: it
 * shows the progress bar, stores the post id, group id and text on the activity, and posts a long
 * dynamic link as JSON to the Firebase Dynamic Links short-link service, whose reply goes to
 * ShortLinkResponseHandlerAlt. Any other type forwards the ad in data and the clicked view to pa.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.my.target.pa;
import com.my.target.s7_2;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.ShortLinkResponseHandlerAlt;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;
    
    public MultiActionClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }
    
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                City_Messages_List_Activity obj = (City_Messages_List_Activity) target;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) data;
                dialog.dismiss();
                // The flag is set before the terms screen starts, so it is already true whenever
                // the activity runs again.
                obj.termsCheckPending = true;
                obj.startActivity(new Intent(obj, Terms_Of_Use_Activity.class));
                break;
            }
            case 1: {
                Group_Messages_List_Activity.MessageAdapter holder = (Group_Messages_List_Activity.MessageAdapter) target;
                Group_Messages_List_Activity.MessageItem messageContainer = (Group_Messages_List_Activity.MessageItem) data;
                Group_Messages_List_Activity obj = holder.activity;
                obj.playClickSound();
                obj.progressBar.setVisibility(View.VISIBLE);
                // These values are written before the request is sent, so they are in place
                // whenever the asynchronous reply arrives.
                obj.sharePostId = messageContainer.id;
                obj.shareGroupId = obj.groupId;
                obj.pendingMessage = messageContainer.text;
                Group_Messages_List_Activity.ShareLoader shareLoader = obj.new ShareLoader();
                JSONObject jsonObject = new JSONObject();
                try {
                    // The long link comes from shareMessage with the post and group ids; if put
                    // fails, the stack trace is printed and an empty JSON object is sent.
                    jsonObject.put("longDynamicLink", String.valueOf(Group_Messages_List_Activity.shareMessage(obj.sharePostId, obj.shareGroupId)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
                okhttp3.RequestBody body = okhttp3.RequestBody.create(jsonObject.toString(), mediaType);
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                requestBuilder.url("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_FIREBASE_API_KEY");
                requestBuilder.method("POST", body);
                okhttp3.Request request = requestBuilder.build();
                // enqueue returns at once, so onClick finishes while the short-link request is
                // still running.
                shareLoader.client.newCall(request).enqueue(new ShortLinkResponseHandlerAlt(shareLoader));
                break;
            }
            default: {
                pa obj = (pa) target;
                s7_2 ad = (s7_2) data;
                obj.a(ad, v);
                break;
            }
        }
    }
}
