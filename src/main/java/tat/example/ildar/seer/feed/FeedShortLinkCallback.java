/*
 * Resolves a short link for a feed image request. The reply body is parsed as a JSON object, and
 * its "shortLink" value is sent to the holder's activity in an ActionRunnable with code 0. The
 * runnable is posted via runOnUiThread because OkHttp delivers callbacks off the main thread. On a
 * network failure, a non-2xx status, {}, an empty or malformed body, or a missing key, the same
 * runnable is posted with an empty string.
 */
package tat.example.ildar.seer.feed;

import app.click.listeners.ActionRunnable;

import android.app.Activity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FeedShortLinkCallback implements Callback {
    public final Feed_Posts_List_Activity.ImageClientHolder owner;

    public FeedShortLinkCallback(Feed_Posts_List_Activity.ImageClientHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new ActionRunnable(0, owner.activity, ""));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Feed_Posts_List_Activity.ImageClientHolder holder = this.owner;
        try {
            // isSuccessful covers codes 200 to 299. Anything else is rethrown as IOException to
            // reach the empty-link branch.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responsebody = body != null ? body.string() : "";
            JSONObject object = new JSONObject(new JSONTokener(responsebody));
            if (object.length() != 0) {
                String short_link = object.getString("shortLink");
                Activity activity = holder.activity;
                activity.runOnUiThread(new ActionRunnable(0, activity, short_link));
                // Returning here keeps the empty-string post below from also running.
                return;
            }
            Activity activity2 = holder.activity;
            String str = "";
            activity2.runOnUiThread(new ActionRunnable(0, activity2, str));
        } catch (IOException e) {
            e.printStackTrace();
            Activity activity3 = holder.activity;
            String str2 = "";
            activity3.runOnUiThread(new ActionRunnable(0, activity3, str2));
        } catch (JSONException e2) {
            e2.printStackTrace();
            Activity activity4 = holder.activity;
            String str3 = "";
            activity4.runOnUiThread(new ActionRunnable(0, activity4, str3));
        }
    }
}
