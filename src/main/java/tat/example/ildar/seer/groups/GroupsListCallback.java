/*
 * Handles the reply for a MyGroupsLoader page of groups. Each element of the JSON array becomes an
 * AddGroupItemRunnable posted to the UI thread. It carries the element's "uc" integer, a fixed 0
 * in the next slot, the "gi" and "gn" strings, its position and the array size. An element whose
 * "as" is "0" sets the activity's locationReady, and after the loop a UiActionRunnable with 1 is
 * posted if that flag is set. An empty array posts a no_more toast instead. Both callbacks end by
 * clearing the activity's loading flag and posting GroupsRefreshRunnable(this, 3).
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.UiActionRunnable;
import app.ui.actions.AddGroupItemRunnable;
import app.ui.actions.ToastRunnable;

import tasks.GroupsRefreshRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsListCallback implements okhttp3.Callback {
    public final Groups_List_Activity.MyGroupsLoader holder;

    public GroupsListCallback(Groups_List_Activity.MyGroupsLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        // These are the same finishing steps as at the end of onResponse, so the activity sees the
        // load as finished whichever way the call ends.
        holder.activity.loading = false;
        holder.activity.runOnUiThread(new GroupsRefreshRunnable(this, 3));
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
                    if (arr.length() != 0) {
                        // Example: with three elements, the runnables get (0, 3), (1, 3) and (2,
                        // 3) as position and total.
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);
                            String groupId = object.getString("gi");
                            String groupName = object.getString("gn");
                            int groupFollowed = object.getInt("uc");
                            holder.activity
                                    .runOnUiThread(
                                            new AddGroupItemRunnable(
                                                    holder.activity,
                                                    groupFollowed,
                                                    0,
                                                    groupId,
                                                    groupName,
                                                    i,
                                                    arr.length()));
                            String admin = object.getString("as");
                            // This method only sets locationReady to true and never clears it. One
                            // "0" among the elements is enough, and a value already true from
                            // earlier code also triggers the action below.
                            if (admin.equals("0")) {
                                holder.activity.locationReady = true;
                            }
                        }
                        if (holder.activity.locationReady) {
                            holder.activity
                                    .runOnUiThread(
                                            new UiActionRunnable(holder.activity, 1));
                        }
                    } else {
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
        // This runs after both catches, so a bad status, an unreadable body or a parse error
        // midway still ends the load. Items already posted before an error stay posted.
        holder.activity.loading = false;
        holder.activity.runOnUiThread(new GroupsRefreshRunnable(this, 3));
    }
}
