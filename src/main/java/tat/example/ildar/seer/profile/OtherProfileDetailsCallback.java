/*
 * Fills another user's profile from the reply to the load_other_profile.php request sent by
 * Other_Profile_Activity.refreshProfile. The first object of the returned JSON array supplies
 * seven string fields, which are handed together to OtherProfileUpdateRunnable on the UI thread.
 * ViewActionRunnable code 2 is posted next, whether or not the array was empty. A JSON error posts
 * ProgressDialogRunnable code 3 instead, and a network failure, bad status or failed read posts
 * CityMessageRunnable code 3.
 */
package tat.example.ildar.seer.profile;

import app.handlers.ProgressDialogRunnable;
import app.handlers.CityMessageRunnable;

import app.ui.handlers.ViewActionRunnable;

import app.profile.listeners.OtherProfileUpdateRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OtherProfileDetailsCallback implements okhttp3.Callback {

    public final Other_Profile_Activity.OtherRequestHolder owner;

    public OtherProfileDetailsCallback(Other_Profile_Activity.OtherRequestHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        this.owner.activity.runOnUiThread(new CityMessageRunnable(this, 3));
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                String string;
                ResponseBody body = response.body();
                if (body != null) {
                    string = body.string();
                } else {
                    string = "";
                }

                JSONArray reader;
                try {
                    reader = new JSONArray(new JSONTokener(string));
                    JSONObject obj;
                    if (reader.length() != 0) {
                        // The keys are read in order. The first one that is missing throws
                        // JSONException, so no partial update is posted and the
                        // ProgressDialogRunnable path runs instead.
                        obj = reader.getJSONObject(0);
                        String userName = obj.getString("nm");
                        String club = obj.getString("mc");
                        String country = obj.getString("pcmm");
                        String region = obj.getString("plmm");
                        String age = obj.getString("mr");
                        String usim = obj.getString("usim");
                        String sex = obj.getString("uo");
                        // All seven values travel in one runnable, so the views are updated in a
                        // single UI-thread task.
                        this.owner.activity.runOnUiThread(new OtherProfileUpdateRunnable(this, userName, club, country, region, age, usim, sex));
                    }
                    // This is posted after the update runnable, so on the UI thread it runs after
                    // the fields are filled. It is also posted when the array is empty.
                    this.owner.activity.runOnUiThread(new ViewActionRunnable(this, 2));
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.owner.activity.runOnUiThread(new ProgressDialogRunnable(this, 3));
                }
            } else {
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // This is the UI path for a bad status code or a failed body read. Network failures in
            // onFailure take the same path.
            this.owner.activity.runOnUiThread(new CityMessageRunnable(this, 3));
        }

    }
}
