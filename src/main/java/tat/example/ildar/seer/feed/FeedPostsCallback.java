/*
 * Processes one page of feed posts returned as a JSON array and queues each post on the activity's
 * UI thread as a PostAddRunnable. Before queuing items it updates the activity's paging counters:
 * pageSize takes the page length and postCount grows by it. An empty page clears loadingFeed
 * instead. A GenericRunnable with code 0 is posted after the success path, the empty-page path and
 * either caught exception. onFailure only logs and posts nothing.
 */
package tat.example.ildar.seer.feed;

import app.click.listeners.GenericRunnable;
import app.click.listeners.PostAddRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FeedPostsCallback implements Callback {
    public final Feed_Posts_List_Activity.FeedLoader owner;

    public FeedPostsCallback(Feed_Posts_List_Activity.FeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Feed_Posts_List_Activity.FeedLoader holder = this.owner;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                String responsebody = body != null ? body.string() : "";
                JSONArray array = new JSONArray(new JSONTokener(responsebody));
                if (array.length() != 0) {
                    Feed_Posts_List_Activity activity = holder.activity;
                    activity.pageSize = array.length();
                    // postCount accumulates over pages, so two pages of 40 give 80.
                    activity.postCount += array.length();
                    // past 70 posts, the minimum position is set 29 below the count
                    if (activity.postCount > 70) {
                        // With postCount 80, minPosition becomes 51. At 70 or below, it keeps
                        // whatever value it already had.
                        activity.minPosition = activity.postCount - 29;
                    }
                    int i4 = 0;
                    // Each object must carry all sixteen keys read below. A missing key throws
                    // JSONException, which ends the loop: earlier posts stay queued, later ones
                    // are dropped, and pageSize and postCount were already raised by the full page
                    // length.
                    while (i4 < array.length()) {
                        JSONObject object = array.getJSONObject(i4);
                        int array_count = array.length();
                        String group_message = object.getString("ms");
                        String group_id2 = object.getString("gi");
                        String group_name2 = object.getString("gn");
                        int message_type2 = object.getInt("mt");
                        long new_stamp2 = object.getLong("ns");
                        long stamp = object.getLong("dt");
                        String message_id = object.getString("mid");
                        int like_count2 = object.getInt("lc");
                        int comment_count2 = object.getInt("cc");
                        int repost_count2 = object.getInt("rc");
                        int is_story2 = object.getInt("is");
                        int image_count2 = object.getInt("ic");
                        String server_link2 = object.getString("srv");
                        String post_folder2 = object.getString("bs");
                        int video_file_size2 = object.getInt("fz");
                        String video_server2 = object.getString("vs");
                        try {
                            // Each runnable also gets its index and the page length, for example 2
                            // and 20 for the third of twenty posts. An IndexOutOfBoundsException
                            // here skips only that post.
                            PostAddRunnable postAddTask = new PostAddRunnable(activity, new_stamp2, stamp, group_id2, group_name2, group_message, message_type2, message_id, like_count2, comment_count2, repost_count2, is_story2, image_count2, server_link2, post_folder2, video_file_size2, video_server2, i4, array_count);
                            activity.runOnUiThread(postAddTask);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        i4++;
                    }
                } else {
                    holder.activity.loadingFeed = false;
                }
            } else {
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        // Also reached after a caught IOException or JSONException, since neither catch returns.
        holder.activity.runOnUiThread(new GenericRunnable(this, 0));
    }
}
