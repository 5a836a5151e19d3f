/*
 * Starts sharing a group. It shows the progress bar and stores the group id and name on the
 * activity. It then posts the group's long link, as JSON, to the Firebase Dynamic Links short-link
 * service through a ReportLoader's HTTP client. The request carries only the link, so the fields
 * set on the activity are what carry the group and its name to the later steps.
 */
package actions;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.ShortLinkResponseHandler;

/**
 * The share button at the top of a group's message list: shortens the group's link, then counts the
 * repost and opens the share sheet with the group's name and the link. The kind is kept as the
 * caller passes it.
 */
public final class MessageActionButtonListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessage item;
    public final Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder;
    public final int kind;

    public MessageActionButtonListener(Group_Messages_List_Activity.MessagesAdapter adapter,
                                       Group_Messages_List_Activity.GroupMessage item,
                                       Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder,
                                       int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.playClickSound();
        // Made visible while the short-link request runs.
        activity.progressBar.setVisibility(View.VISIBLE);
        // groupId is copied into shareGroupId so the later steps share this group.
        activity.shareGroupId = activity.groupId;
        // The group's name is parked in pendingMessage for the share text.
        activity.pendingMessage = item.name;
        // As a post's share: the long link is shortened first; ShortLinkResponseHandler then hands
        // it to MessageRepostRunnable, which counts the repost and opens the share sheet.
        Group_Messages_List_Activity.ReportLoader loader = activity.new ReportLoader();
        JSONObject json = new JSONObject();
        try {
            // shareGroup builds the long link from the id. String.valueOf turns a null result into
            // the text "null".
            json.put("longDynamicLink", String.valueOf(Group_Messages_List_Activity.shareGroup(activity.shareGroupId)));
        } catch (JSONException e) {
            // A failed put only leaves the field out; the request is still sent, with an empty
            // JSON object.
            e.printStackTrace();
        }
        okhttp3.RequestBody body = okhttp3.RequestBody.create(json.toString(), okhttp3.MediaType.parse("application/json; charset=utf-8"));
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_FIREBASE_API_KEY")
                .method("POST", body)
                .build();
        // enqueue runs the call on OkHttp's own threads and returns at once, so the click does not
        // block the UI thread.
        loader.client.newCall(request).enqueue(new ShortLinkResponseHandler(loader));
    }
}
