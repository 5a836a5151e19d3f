/*
 * Handles the server reply to a CommentsLoader request. A non-empty JSON array shows the
 * R.string.comment_sent text through showMessageMenu and clears the activity's messageId. A failed
 * call, a non-2xx status or an unparsable body is only printed.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class SecondNoticeCallback implements okhttp3.Callback {
    public final Group_Messages_List_Activity.CommentsLoader holder;

    public SecondNoticeCallback(Group_Messages_List_Activity.CommentsLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                // A non-2xx status becomes an IOException caught by the inner catch, so messageId
                // keeps its value.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody responseBody = response.body();
                String res = responseBody != null ? responseBody.string() : "";
                JSONTokener tokener = new JSONTokener(res);
                JSONArray arr = new JSONArray(tokener);
                // A reply of "[]" parses but counts as no success. An empty body fails to parse
                // and goes to the outer catch.
                if (arr.length() != 0) {
                    holder.activity.showMessageMenu(holder.activity.getResources().getString(R.string.comment_sent));
                    holder.activity.messageId = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
