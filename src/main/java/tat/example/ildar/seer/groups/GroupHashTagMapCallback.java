/*
 * Checks the server reply for the hashtag map screen. On a usable result, it posts ActionRunnable2
 * with code 1 to the holder's activity on the UI thread. Network failures, non-2xx statuses, empty
 * bodies and malformed JSON are only logged, so the screen gets no post in those cases.
 */
package tat.example.ildar.seer.groups;

import app.handlers.ActionRunnable2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Treats any non-empty JSON array as success and then posts ActionRunnable2 to the UI thread.
 */
public final class GroupHashTagMapCallback implements Callback {
    public final Group_HashTag_Map_Activity.GroupHashTagMapHolder owner;

    public GroupHashTagMapCallback(Group_HashTag_Map_Activity.GroupHashTagMapHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_HashTag_Map_Activity.GroupHashTagMapHolder holder = this.owner;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responsebody = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(responsebody));
            if (array.length() != 0) {
                // getJSONObject throws JSONException when the first element is not an object. A
                // reply like [1] therefore posts nothing, while [{}] posts.
                array.getJSONObject(0);
                holder.activity.runOnUiThread(new ActionRunnable2(this, 1));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
