/*
 * Checks the reply for the hashtag list screen. When the body is a non-empty JSON array whose
 * first element is an object, it posts a MultiTaskRunnable with code 1 to the holder's activity
 * via runOnUiThread. Every other outcome is only logged.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.MultiTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GroupHashTagsListCallback implements Callback {
    public final Group_HashTags_List_Activity.GroupHashTagsListHolder owner;

    public GroupHashTagsListCallback(Group_HashTags_List_Activity.GroupHashTagsListHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_HashTags_List_Activity.GroupHashTagsListHolder holder = this.owner;
        try {
            // A non-2xx status is turned into an IOException so it ends in the log-only catch
            // below.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responsebody = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(responsebody));
            if (array.length() != 0) {
                // If the first element is not an object, this throws JSONException and nothing is
                // posted; for example, ["a"] posts nothing and [{}] posts.
                array.getJSONObject(0);
                holder.activity.runOnUiThread(new MultiTaskRunnable(this, 1));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
