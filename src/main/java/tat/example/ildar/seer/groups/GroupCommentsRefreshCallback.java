/*
 * Handles a reply for Group_Comments_List_Activity.CommentsRefreshHolder. A 2xx reply holding a
 * non-empty JSON array shows push_nots_text, posts SetLoadingRunnable with true and clears
 * pendingComment. An empty array, a non-2xx status, a read failure or bad JSON shows nothing and
 * leaves pendingComment unchanged.
 */
package tat.example.ildar.seer.groups;

import actions.SetLoadingRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

public final class GroupCommentsRefreshCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.CommentsRefreshHolder owner;

    public GroupCommentsRefreshCallback(Group_Comments_List_Activity.CommentsRefreshHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody body = response.body();
                String str = "";
                String responseString = (body != null) ? body.string() : str;
                JSONArray array = new JSONArray(new org.json.JSONTokener(responseString));
                // Only the array's size is checked: its elements are never read, so any non-empty
                // array counts as success.
                if (array.length() == 0) {
                    return;
                }

                Group_Comments_List_Activity activity = owner.activity;
                activity.showMessage(activity.getResources().getString(R.string.push_nots_text));
                Group_Comments_List_Activity activityRef = owner.activity;
                activityRef.runOnUiThread(
                        new SetLoadingRunnable(activityRef, true)
                );
                // The reset runs on the callback thread after the post, so SetLoadingRunnable may
                // see pendingComment either before or after it is cleared.
                activityRef.pendingComment = "";

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
