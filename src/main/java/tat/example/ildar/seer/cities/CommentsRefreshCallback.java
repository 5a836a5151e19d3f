/*
 * Handles the server reply to a request issued through VoteRequestHolder. An empty JSON array
 * leaves everything as it is. A non-empty array shows the deletingerror message, posts
 * DeferredActionTask with selector 1 on the UI thread and clears the activity's
 * lastUpdatedComment. Network failures, non-2xx statuses and unparsable bodies are only logged.
 */
package tat.example.ildar.seer.cities;

import app.handlers.DeferredActionTask;

import android.app.Activity;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class CommentsRefreshCallback implements Callback {

    /**
     * Gives access to the comments activity that this callback updates.
     */
    public final City_Comments_List_Activity.VoteRequestHolder owner;

    public CommentsRefreshCallback(City_Comments_List_Activity.VoteRequestHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {

            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();
            String responseString = responseBody != null ? responseBody.string() : "";
            final JSONTokener tokener = new JSONTokener(responseString);
            final JSONArray citiesList = new JSONArray(tokener);
            // An empty array is the no-error case and needs no action.
            if (citiesList.length() == 0) {

            } else {
                City_Comments_List_Activity act = this.owner.activity;
                City_Comments_List_Activity activity = act;
                String postid = activity.getResources().getString(R.string.deletingerror);
                activity.showMessage(postid);

                Activity uiActivity = this.owner.activity;

                uiActivity.runOnUiThread(new DeferredActionTask(uiActivity, 1));
                // Cleared only after a non-empty reply; the empty case keeps the previous value.
                this.owner.activity.lastUpdatedComment = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
