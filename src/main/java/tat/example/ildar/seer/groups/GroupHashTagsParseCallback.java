/*
 * Turns a JSON array of hashtags into rows on the list screen. For each object it reads hash_id,
 * hash_name, hash_lat and hash_lon from the keys hi, hn, hlat and hlon, then posts one
 * AddHashTagRunnable to the holder's activity. An empty array posts a DeferredTaskRunnable with
 * code 2 instead. Network failures, non-2xx statuses and malformed bodies are logged without
 * posting anything.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.AddHashTagRunnable;
import app.ui.handlers.DeferredTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GroupHashTagsParseCallback implements Callback {
    public final Group_HashTags_List_Activity.GroupHashTagsParseHolder owner;

    public GroupHashTagsParseCallback(Group_HashTags_List_Activity.GroupHashTagsParseHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_HashTags_List_Activity.GroupHashTagsParseHolder holder = this.owner;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responsebody = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(responsebody));
            if (array.length() != 0) {
                int i = 0;
                while (i < array.length()) {
                    // Rows are posted as each object is parsed. An object missing any of the four
                    // keys throws JSONException and ends the loop, but rows already posted remain.
                    // In a five-item array with a bad third item, two rows are added.
                    JSONObject object = array.getJSONObject(i);
                    Group_HashTags_List_Activity activity = holder.activity;
                    String hash_id = object.getString("hi");
                    String hash_name = object.getString("hn");
                    String hash_lat = object.getString("hlat");
                    String hash_lon = object.getString("hlon");
                    activity.runOnUiThread(new AddHashTagRunnable(activity, hash_id, hash_name, hash_lat, hash_lon));
                    i++;
                }
            } else {
                holder.activity.runOnUiThread(new DeferredTaskRunnable(this, 2));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
