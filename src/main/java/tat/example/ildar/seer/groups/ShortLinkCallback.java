/*
 * Handles the reply to a short-link request made through the comments activity's ShortLinkCall.
 * Each path ends by posting exactly one ShortLinkRunnable with code 1 to the UI thread. On success
 * it carries the "shortLink" string; it carries an empty string on a failed call, a non-2xx
 * status, an empty JSON object or a parse error.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;

import common.ShortLinkRunnable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ShortLinkCallback implements okhttp3.Callback {

    public final Group_Comments_List_Activity.ShortLinkCall owner;


    public ShortLinkCallback(Group_Comments_List_Activity.ShortLinkCall owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        e.printStackTrace();
        owner.activity.runOnUiThread(new ShortLinkRunnable(1, owner.activity, ""));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        try {

            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            okhttp3.ResponseBody body = response.body();

            String responseBody = body != null ? body.string() : "";

            // Unlike the other handlers, this one reads the body as a single JSON object. For
            // example, {"shortLink":"abc"} posts "abc" and {} posts an empty string. An object
            // lacking the key throws into the JSON catch, which also posts an empty string.
            JSONObject jsonobject = new JSONObject(new JSONTokener(responseBody));

            Activity activity = owner.activity;

            if (jsonobject.length() != 0) {

                String link = jsonobject.getString("shortLink");

                activity.runOnUiThread(new ShortLinkRunnable(1, activity, link));

                return;

            }

            activity.runOnUiThread(new ShortLinkRunnable(1, activity, ""));

        } catch (IOException e) {

            e.printStackTrace();

            Activity activity = owner.activity;

            activity.runOnUiThread(new ShortLinkRunnable(1, activity, ""));

        } catch (JSONException e) {

            e.printStackTrace();

            Activity activity = owner.activity;

            activity.runOnUiThread(new ShortLinkRunnable(1, activity, ""));

        }


    }

}
