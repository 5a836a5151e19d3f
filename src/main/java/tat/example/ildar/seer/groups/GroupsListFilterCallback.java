/*
 * Handles the reply for a FollowGroupsLoader. Elements of the JSON array become
 * AddGroupItemRunnable posts carrying "uc", a fixed 0, "gi", "gn", the position and the array
 * size. Any element whose "gi" reads as the text "null" is skipped. An element with "as" equal to
 * "0" sets locationReady, which triggers one MultiActionRunnable with 1 after the loop. An empty
 * array shows a no_more toast. Failure and response both end by clearing loading and posting
 * DeferredUiRunnable(this, 1).
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.DeferredUiRunnable;
import app.ui.actions.AddGroupItemRunnable;
import app.ui.actions.ToastRunnable;
import app.ui.actions.MultiActionRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsListFilterCallback implements okhttp3.Callback {
    public final Groups_List_Activity.FollowGroupsLoader holder;

    public GroupsListFilterCallback(Groups_List_Activity.FollowGroupsLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        // These are the same finishing steps as at the end of onResponse, so a network failure
        // leaves the activity in the same state as a handled reply.
        holder.activity.loading = false;
        holder.activity.runOnUiThread(new DeferredUiRunnable(this, 1));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody responseBody = response.body();
                String res = responseBody != null ? responseBody.string() : "";
                try {
                    JSONTokener tokener = new JSONTokener(res);
                    JSONArray arr = new JSONArray(tokener);
                    if (arr.length() != 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);
                            // A skipped element still counts toward i and arr.length(), and its
                            // "as" is still read. Example: with three elements where the second
                            // has "gi" "null", the third is posted with position 2 of total 3.
                            if (!object.getString("gi").equals("null")) {
                                holder.activity.runOnUiThread(new AddGroupItemRunnable(holder.activity,
                                        object.getInt("uc"), 0,
                                        object.getString("gi"),
                                        object.getString("gn"),
                                        i, arr.length()));
                            }
                            String admin = object.getString("as");
                            if (admin.equals("0")) {
                                holder.activity.locationReady = true;
                            }
                        }
                        // The flag is checked once, after the loop, so at most one
                        // MultiActionRunnable is posted per reply. An earlier true value also
                        // counts, since nothing here clears it.
                        if (holder.activity.locationReady) {
                            holder.activity
                                    .runOnUiThread(new MultiActionRunnable(holder.activity, 1));
                        }
                    } else {
                        holder.activity.runOnUiThread(new ToastRunnable(0, holder.activity,
                                holder.activity.getResources().getString(R.string.no_more)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reset whether or not the response parsed, so further loads can run.
            holder.activity.loading = false;
            holder.activity.runOnUiThread(new DeferredUiRunnable(this, 1));
    }
}
