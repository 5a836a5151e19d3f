/*
 * Handles a reply for Group_Change_Activity.GroupChangeUnusedHolderB by checking only whether the
 * returned JSON array has elements. A 2xx reply with at least one element posts
 * DelayedToastRunnable to the UI thread. An empty array, a non-2xx status, a read failure or bad
 * JSON posts nothing.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.DelayedToastRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

public final class GroupJoinCheckCallback implements okhttp3.Callback {
    public final Group_Change_Activity.GroupChangeUnusedHolderB owner;

    public GroupJoinCheckCallback(Group_Change_Activity.GroupChangeUnusedHolderB holder) {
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
                // A null body becomes the empty string, which fails to parse and ends in the
                // JSONException catch.
                String responseString = (body != null) ? body.string() : str;
                JSONArray parsedArray = new JSONArray(new org.json.JSONTokener(responseString));
                // The elements are never inspected, so a reply of [0] or [{}] posts the runnable
                // just as a full object would.
                if (parsedArray.length() != 0) {
                    owner.activity.runOnUiThread(
                            new DelayedToastRunnable(this, 0)
                    );
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
