package tat.example.ildar.seer.groups;

import actions.ShowMoreAltRunnable;
import app.ui.actions.AddGroupItemRunnable;
import actions.MessageToastRunnable;

import tasks.GroupsRefreshRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Appends the user's own groups; suggested count is always 0 here.
 */
public final class GroupsListCallback implements z7.f_2 {
    public final Groups_List_Activity.MyGroupsLoader holder;

    public GroupsListCallback(Groups_List_Activity.MyGroupsLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, z7.C_2 response) {
            try {
                try {
                    if (!response.c()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    z7.E_2 responseBody = response.i;
                    String res = responseBody != null ? responseBody.d() : "";
                    JSONTokener tokener = new JSONTokener(res);
                    JSONArray arr = new JSONArray(tokener);
                    if (arr.length() != 0) {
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
                            // One element with "as" equal to "0" is enough to set locationReady;
                            // it is never cleared here.
                            if (admin.equals("0")) {
                                holder.activity.locationReady = true;
                            }
                        }
                        if (holder.activity.locationReady) {
                            holder.activity
                                    .runOnUiThread(
                                            new ShowMoreAltRunnable(holder.activity, 1));
                        }
                    } else {
                        // An empty array is the end-of-list signal and only shows the "no more"
                        // message.
                        holder.activity.runOnUiThread(
                                new MessageToastRunnable(
                                        0,
                                        holder.activity,
                                        holder.activity.getResources().getString(R.string.no_more)));
                    }
                    // Reached only after a successful parse; a failure keeps loading true.
                    holder.activity.loading = false;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        // Runs on every outcome, including errors.
        holder.activity.runOnUiThread(new GroupsRefreshRunnable(this, 3));
    }
}
