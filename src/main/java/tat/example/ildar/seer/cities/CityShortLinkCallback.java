/*
 * Receives the reply to a short-link request, reads the JSON object in the body and hands its
 * "shortLink" string to the owner's activity. OkHttp runs these callbacks on a background thread,
 * so the result goes through runOnUiThread inside an ActionRunnable with code 0. On any path that
 * yields no link, the same runnable carries an empty string.
 */
package tat.example.ildar.seer.cities;

import app.ui.handlers.ActionRunnable;

import android.app.Activity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Handles the reply to a short-link request for a city message; every outcome posts one
 * ActionRunnable to the UI thread.
 */
public final class CityShortLinkCallback implements Callback {
    public final City_Messages_List_Activity.ClientHolderTwo owner;

    public CityShortLinkCallback(City_Messages_List_Activity.ClientHolderTwo owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new ActionRunnable(0, owner.activity, ""));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Messages_List_Activity.ClientHolderTwo holder = this.owner;
        try {
            // Codes outside 200 to 299 are rethrown as IOException so they reach the catch that
            // posts an empty link.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A null body becomes "", which the JSONObject constructor rejects with a
            // JSONException, so that case also ends in an empty link.
            String responsebody = body != null ? body.string() : "";
            JSONObject object = new JSONObject(new JSONTokener(responsebody));
            // An empty object {} falls through to the empty-string post, while a non-empty object
            // without a "shortLink" key makes getString throw JSONException.
            if (object.length() != 0) {
                String short_link = object.getString("shortLink");
                Activity activity2 = holder.activity;
                activity2.runOnUiThread(new ActionRunnable(0, activity2, short_link));
                // Returning here stops the empty-string post below from also running.
                return;
            }
            Activity activity3 = holder.activity;
            activity3.runOnUiThread(new ActionRunnable(0, activity3, ""));
        } catch (IOException e) {
            e.printStackTrace();
            Activity activity4 = holder.activity;
            activity4.runOnUiThread(new ActionRunnable(0, activity4, ""));
        } catch (JSONException e2) {
            e2.printStackTrace();
            Activity activity5 = holder.activity;
            activity5.runOnUiThread(new ActionRunnable(0, activity5, ""));
        }
    }
}
