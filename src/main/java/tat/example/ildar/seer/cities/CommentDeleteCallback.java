/*
 * Reads the reply to a comment delete request as a JSON array and acts only when that array has
 * elements. Everything goes through the owning CommentDeleteTask's activity: a message, a
 * UI-thread runnable and a reset of its lastUpdatedComment field. Transport failures, bad statuses
 * and malformed JSON all end in a printed stack trace.
 */
package tat.example.ildar.seer.cities;

import android.app.Activity;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import app.ui.handlers.DeferredTaskRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

/**
 * Reply to a CommentDeleteTask request. An empty JSON array changes nothing on screen. Any element
 * shows the deleting-error text, posts DeferredTaskRunnable and clears lastUpdated.
 */
public final class CommentDeleteCallback implements Callback {

    public final City_Comments_List_Activity.CommentDeleteTask owner;

    public CommentDeleteCallback(City_Comments_List_Activity.CommentDeleteTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {

            // Error statuses and unparsable bodies are only logged, and no message is shown.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            ResponseBody responseBody = response.body();
            // A null body becomes the empty string, which JSONArray cannot parse, so that case
            // ends in the JSONException branch.
            String responseString = responseBody != null ? responseBody.string() : "";
            final JSONTokener tokener = new JSONTokener(responseString);
            final JSONArray citiesList = new JSONArray(tokener);
            // For example, a body of "[]" stops here with nothing done, while "[1]" or "[{}]"
            // takes the else branch whatever the elements hold.
            if (citiesList.length() == 0) {


            } else {
                City_Comments_List_Activity act = this.owner.activity;
                City_Comments_List_Activity activity = act;
                String postid = activity.getResources().getString(R.string.deletingerror);
                activity.showMessage(postid);

                Activity uiActivity = this.owner.activity;


                // The runnable is posted from this OkHttp worker thread to the UI thread.
                uiActivity.runOnUiThread(new DeferredTaskRunnable(uiActivity, 0));
                // lastUpdatedComment is cleared to the empty string only on this non-empty-array
                // path, never on failures or an empty reply.
                this.owner.activity.lastUpdatedComment = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
