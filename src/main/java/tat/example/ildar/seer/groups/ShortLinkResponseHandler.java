package tat.example.ildar.seer.groups;

import app.click.listeners.MessageRepostRunnable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Posts a repost runnable with the returned short link, or with an empty string on any failure, so
 * the UI step always runs once per response.
 */
public final class ShortLinkResponseHandler implements z7.f_2 {
    public final Group_Messages_List_Activity.ReportLoader holder;

    public ShortLinkResponseHandler(Group_Messages_List_Activity.ReportLoader holderInstance) {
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
                JSONObject object = new JSONObject(tokener);
                // An empty object is treated like failure; a non-empty object without "shortLink"
                // throws and falls through to the empty-link path below.
                if (object.length() != 0) {
                    String shortLink = object.getString("shortLink");
                    holder.activity.runOnUiThread(new MessageRepostRunnable(1, holder.activity, shortLink));
                } else {
                    holder.activity.runOnUiThread(new MessageRepostRunnable(1, holder.activity, ""));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A bad status still reaches the UI with an empty link.
                holder.activity.runOnUiThread(new MessageRepostRunnable(1, holder.activity, ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new MessageRepostRunnable(1, holder.activity, ""));
        }
    }
}
