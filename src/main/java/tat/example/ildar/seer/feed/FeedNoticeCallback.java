/*
 * Handles the reply to a report sent from the feed. A non-empty JSON array in the body counts as
 * confirmation: a MessageRepostRunnable with the localized report_sent text is posted to the
 * activity's UI thread, and the activity's repostSource is reset to an empty string. Network
 * failures, codes outside 200 to 299, an empty array and unparseable bodies are only logged. In
 * those cases the user sees nothing and repostSource keeps its value.
 */
package tat.example.ildar.seer.feed;

import tat.example.ildar.seer.R;
import app.click.listeners.MessageRepostRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FeedNoticeCallback implements Callback {
    public final Feed_Posts_List_Activity.ReactionClientHolder owner;

    public FeedNoticeCallback(Feed_Posts_List_Activity.ReactionClientHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Feed_Posts_List_Activity.ReactionClientHolder holder = this.owner;
        try {
            // Non-2xx statuses become an IOException so they end in the same log-only catch.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responsebody = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(responsebody));
            if (array.length() != 0) {
                Feed_Posts_List_Activity activity = holder.activity;
                MessageRepostRunnable messageRepostAlertTask = new MessageRepostRunnable(0, activity, activity.getResources().getString(R.string.report_sent));
                activity.runOnUiThread(messageRepostAlertTask);
                holder.activity.repostSource = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
