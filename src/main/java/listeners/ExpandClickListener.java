/*
 * Reacts to a tap by setting shared activity state and sending an asynchronous POST; the result
 * comes back only through FeedShortLinkCallback, which is given the same holder.
 */
package listeners;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.feed.FeedShortLinkCallback;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * A feed post's share icon (kind 0, the feed; the row's third icon, beside its repost count):
 * shares the post as the group rows' share icon does. The post's id and text are kept on the
 * activity, the progress bar shows, and the post's long dynamic link is sent to the shortLinks
 * endpoint; FeedShortLinkCallback hands the short link (or "") to ActionRunnable kind 0, which
 * counts the repost and opens the share sheet.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;
    public final int kind;

    public ExpandClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post, int kind) {
        this.adapter = adapter;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Feed_Posts_List_Activity activity = adapter.activity;
        activity.playClickSound();
        activity.progressBar.setVisibility(View.VISIBLE);
        // Stored on the activity before the request starts, because only the holder, an inner
        // object of this activity, travels to the callback.
        activity.messageId = post.messageId;
        activity.statusText = post.text;
        // activity.new ties the holder to this activity instance; the holder's client sends the
        // request.
        Feed_Posts_List_Activity.ImageClientHolder holder = activity.new ImageClientHolder();
        JSONObject longDynamic = new JSONObject();
        try {
            longDynamic.put("longDynamicLink", String.valueOf(Feed_Posts_List_Activity.createShareUri(activity.messageId)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as UTF-8 JSON with the single field longDynamicLink.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(longDynamic.toString(), okhttp3.MediaType.parse("application/json; charset=utf-8"));
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY")
                .method("POST", body).build();
        // enqueue returns at once; the response or failure arrives on an OkHttp background thread,
        // so any view work in the callback has to move to the UI thread.
        holder.client.newCall(request).enqueue(new FeedShortLinkCallback(holder));
    }
}
