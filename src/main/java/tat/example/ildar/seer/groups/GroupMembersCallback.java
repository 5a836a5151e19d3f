/*
 * Fills one message row's preview images from a followers request. Each element of the JSON array
 * reply supplies an "ava" and a "name", which are passed with the element's index to
 * Group_Messages_List_Activity.showPreviewImage for the PreviewViewHolder given at construction.
 * After the response is handled, whatever the outcome, a CommentsLoadRunnable is posted to the UI
 * thread. A network failure skips that step.
 */
package tat.example.ildar.seer.groups;

import app.handlers.CommentsLoadRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupMembersCallback implements okhttp3.Callback {
    /**
     * outerHolder supplies the activity, and holder is the row that the previews are drawn into.
     */
    public final Group_Messages_List_Activity.FollowersLoader outerHolder;
    public final Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder;

    public GroupMembersCallback(Group_Messages_List_Activity.FollowersLoader outerInstance, Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder) {
        outerHolder = outerInstance;
        this.holder = holder;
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
                okhttp3.ResponseBody responseBody = response.body();
                String res = responseBody != null ? responseBody.string() : "";
                JSONTokener tokener = new JSONTokener(res);
                JSONArray array = new JSONArray(tokener);
                if (array.length() != 0) {
                    // Index i is the slot position: for a reply with two members, showPreviewImage
                    // is called with 0 and then 1. A parse error partway through keeps the calls
                    // already made.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String ava = object.getString("ava");
                        String name = object.getString("name");
                        Group_Messages_List_Activity.showPreviewImage(outerHolder.activity, holder, i, ava, name);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits after both catch blocks, so it runs even when the status check or the JSON
        // parsing failed.
        outerHolder.activity.runOnUiThread(new CommentsLoadRunnable(this, 3));
    }
}
