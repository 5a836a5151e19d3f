/*
 * Handles a reply for the group message screen. A non-empty JSON array makes the activity show the
 * localized message_deleted_notice through showMessageMenu, then call reloadMessages, and then set
 * messageId to an empty string. An empty array returns early and leaves messageId unchanged.
 * Network failures, non-2xx statuses and malformed bodies are only logged.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GroupMessagesCallback implements Callback {
    public final Group_Messages_List_Activity.GroupMessagesHolder owner;

    public GroupMessagesCallback(Group_Messages_List_Activity.GroupMessagesHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_Messages_List_Activity.GroupMessagesHolder holder = this.owner;
        try {
            if (!response.isSuccessful()) {
                // Turning a non-2xx status into IOException routes it to the log-only catch.
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body becomes "", which JSONArray rejects with JSONException, so no notice is
            // shown.
            String responsebody = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(responsebody));
            if (array.length() == 0) {
                return;
            }
            Group_Messages_List_Activity activity = holder.activity;
            activity.showMessageMenu(activity.getResources().getString(R.string.message_deleted_notice));
            holder.activity.reloadMessages();
            holder.activity.messageId = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
