/*
 * Handles the reply for an AllGroupsLoader page. For each element of the JSON array, it stores
 * "rm" in the activity's pageOffset and posts an AddGroupItemRunnable with "uc", "mc", "gi", "gn",
 * the position and the array size. It also sets locationReady when "as" is "0". After the loop, an
 * ActivityTaskRunnable with 3 is posted if locationReady is set. An empty array shows the no_more
 * toast instead. Failure and response both finish by clearing loading and posting
 * ProfileSurfaceRunnable(this, 0).
 */
package tat.example.ildar.seer.groups;

import app.handlers.ActivityTaskRunnable;

import app.ui.actions.AddGroupItemRunnable;
import app.ui.actions.ToastRunnable;
import app.ui.actions.ProfileSurfaceRunnable;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsListLoadCallback implements okhttp3.Callback {
    public final Groups_List_Activity.AllGroupsLoader holder;

    public GroupsListLoadCallback(Groups_List_Activity.AllGroupsLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e1) {
        e1.printStackTrace();
        // This mirrors the end of onResponse, so a failed call finishes the load the same way as a
        // handled one.
        holder.activity.loading = false;
        holder.activity.runOnUiThread(new ProfileSurfaceRunnable(this, 0));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
            try {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    okhttp3.ResponseBody responseBody = response.body();
                    String res = responseBody != null ? responseBody.string() : "";
                    JSONTokener tokener = new JSONTokener(res);
                    JSONArray arr = new JSONArray(tokener);
                    Log.d("llll", String.valueOf(arr));
                    if (arr.length() != 0) {
                        Log.d("kkkk1", String.valueOf(arr));
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);
                            // pageOffset is overwritten on each pass, so it ends with the last
                            // element's "rm". For example, elements with rm 40 and then 45 leave
                            // 45. If a parse error stops the loop, the value from the last element
                            // read stays.
                            holder.activity.pageOffset = object.getInt("rm");
                            String groupId = object.getString("gi");
                            String groupName = object.getString("gn");
                            int groupFollowed = object.getInt("uc");
                            // Unlike the MyGroupsLoader and FollowGroupsLoader handlers, which
                            // pass a fixed 0 in this slot, this passes the element's "mc" value.
                            int groupSuggested = object.getInt("mc");
                            holder.activity
                                    .runOnUiThread(
                                            new AddGroupItemRunnable(
                                                    holder.activity,
                                                    groupFollowed,
                                                    groupSuggested,
                                                    groupId,
                                                    groupName,
                                                    i,
                                                    arr.length()));
                            String admin = object.getString("as");
                            // locationReady is only set to true here and never cleared. One
                            // matching element is enough, and a value already set by earlier code
                            // also triggers the ActivityTaskRunnable.
                            if (admin.equals("0")) {
                                holder.activity.locationReady = true;
                            }
                        }
                        if (holder.activity.locationReady) {
                            holder.activity
                                    .runOnUiThread(new ActivityTaskRunnable(holder.activity, 3));
                        }

                    } else {
                        // The toast appears only when the array itself is empty. A parse failure
                        // shows nothing and just reaches the reset below.
                        holder.activity.runOnUiThread(
                                new ToastRunnable(
                                        0,
                                        holder.activity,
                                        holder.activity.getResources().getString(R.string.no_more)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        // Runs on every outcome, including errors, so further loads stay possible.
        holder.activity.loading = false;
        holder.activity.runOnUiThread(new ProfileSurfaceRunnable(this, 0));
    }
}
