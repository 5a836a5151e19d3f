/*
 * Turns the reply to a ShareLoader request into a common.ShortLinkRunnable(1, activity, link)
 * posted to the UI thread. The link is the "shortLink" string of the returned JSON object. It is
 * "" for a network failure, a non-2xx status, an empty object or bad JSON, so the UI step runs in
 * each handled case.
 */
package tat.example.ildar.seer.groups;

import common.ShortLinkRunnable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ShortLinkResponseHandlerAlt implements okhttp3.Callback {
    public final Group_Messages_List_Activity.ShareLoader holder;

    public ShortLinkResponseHandlerAlt(Group_Messages_List_Activity.ShareLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        holder.activity.runOnUiThread(new ShortLinkRunnable(1, holder.activity, ""));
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
                JSONObject object = new JSONObject(tokener);
                // Example: {"shortLink":"x"} passes "x" and {} passes "". {"other":1} has length 1
                // but no shortLink, so getString throws and the JSONException catch passes "".
                if (object.length() != 0) {
                    String shortLink = object.getString("shortLink");
                    holder.activity.runOnUiThread(new ShortLinkRunnable(1, holder.activity, shortLink));
                } else {
                    holder.activity.runOnUiThread(new ShortLinkRunnable(1, holder.activity, ""));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A bad status lands here, so the UI step still runs, with an empty link.
                holder.activity.runOnUiThread(new ShortLinkRunnable(1, holder.activity, ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.runOnUiThread(new ShortLinkRunnable(1, holder.activity, ""));
        }
    }
}
