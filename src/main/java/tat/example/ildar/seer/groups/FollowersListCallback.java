/*
 * Handles the server's reply for a group's followers list. The reply is read on the OkHttp
 * callback thread and parsed as a JSON array. Each entry updates the activity's totalCount and
 * posts one FollowersAddRunnable to the UI thread; an empty array posts a "nothing yet" message
 * instead. A network failure and a handled response both end by clearing the activity's loading
 * flag and posting a DrmSessionReleaseRunnable.
 */
package tat.example.ildar.seer.groups;

import app.click.listeners.DeferredActionRunnable;
import app.ui.actions.DrmSessionReleaseRunnable;
import app.ui.actions.FollowersAddRunnable;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class FollowersListCallback implements Callback {
    public final Group_Followers_List_Activity.FollowersLoader holder;

    public FollowersListCallback(Group_Followers_List_Activity.FollowersLoader activity) {
        this.holder = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // Cleared here on the background thread before the runnable is posted.
        holder.activity.loading = false;
        holder.activity.runOnUiThread(new DrmSessionReleaseRunnable(this, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Group_Followers_List_Activity.FollowersLoader holder = this.holder;
        try {
            try {
                // A non-2xx status becomes an IOException, so it shares the catch below and still
                // reaches the flag reset at the end.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                // A missing body becomes an empty string, which the JSONArray constructor rejects
                // with a JSONException.
                String responseData = "";
                if (body != null) responseData = body.string();

                JSONArray arr = new JSONArray(new JSONTokener(responseData));
                Log.d("hhhh", "" + arr);
                if (arr.length() == 0) {
                    holder.activity.runOnUiThread(new DeferredActionRunnable(1, holder.activity, holder.activity.getResources().getString(R.string.nothing_yet)));
                } else {

                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject mes = arr.getJSONObject(i);
                        // Overwritten for each entry, so the "rm" value of the last entry is the
                        // one that remains.
                        holder.activity.totalCount = mes.getInt("rm");
                        // Each runnable gets the id, name, "uo" value, index i, batch length and
                        // "number". A missing key throws JSONException mid-loop, and the rows
                        // already posted stay posted.
                        holder.activity.runOnUiThread(new FollowersAddRunnable(holder.activity, mes.getString("id"),
                                mes.getString("name"), mes.getString("uo"), i, arr.length(), mes.getInt("number")));
                    }
                }
                Log.d("ttt", "" + arr);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after success and after either caught exception.
        holder.activity.loading = false;
        holder.activity.runOnUiThread(new DrmSessionReleaseRunnable(this, 0));
    }
}
