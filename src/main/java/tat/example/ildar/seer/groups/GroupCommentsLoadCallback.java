package tat.example.ildar.seer.groups;

import handlers.RefreshCommentsRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles the reply to deleting a comment; a non-empty array shows the notice, posts a refresh and
 * clears the pending value.
 */
public final class GroupCommentsLoadCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.CommentsLoadHolder owner;

    public GroupCommentsLoadCallback(Group_Comments_List_Activity.CommentsLoadHolder holder) {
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
                if (array.length() == 0) {
                    return;
                }

                Group_Comments_List_Activity activity = owner.activity;
                // The message runs on this thread, while only the refresh is posted to the UI
                // thread.
                activity.showMessage(activity.getResources().getString(R.string.push_nots_text));
                Group_Comments_List_Activity activityRef = owner.activity;
                activityRef.runOnUiThread(
                        new RefreshCommentsRunnable(activityRef, 1)
                );
                // pendingComment is cleared only on a non-empty reply; an empty reply or an error
                // keeps it for another try.
                activityRef.pendingComment = "";

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
