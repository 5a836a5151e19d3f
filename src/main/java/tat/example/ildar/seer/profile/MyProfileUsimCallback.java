/*
 * Parses the reply to a LoadProfileRequest's call. For a non-empty JSON array it sets the
 * activity's resumed flag when the first object's "usim" is nonzero. It then posts TaskRunnable
 * code 1, carrying the raw body text, and ProfileLoadedRunnable code 3 to the UI thread. A JSON
 * error posts DispatchTask code 2, and a non-2xx status or failed read posts GenericRunnable code
 * 1. A network failure is only logged.
 */
package tat.example.ildar.seer.profile;

import app.handlers.ProfileLoadedRunnable;
import app.handlers.DispatchTask;

import app.click.listeners.GenericRunnable;

import app.ui.handlers.TaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MyProfileUsimCallback implements okhttp3.Callback {

    public final My_Profile_Activity.LoadProfileRequest owner;

    public MyProfileUsimCallback(My_Profile_Activity.LoadProfileRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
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
                    // Unlike MyProfileSimCallback, an empty array here posts no runnable at all.
                    if (reader.length() != 0) {
                        if (Integer.parseInt(reader.getJSONObject(0).getString("usim")) != 0) {
                            this.owner.activity.resumed = true;
                        }
                        // TaskRunnable receives the whole body string rather than the parsed
                        // object. Both runnables go through the main thread's queue in posting
                        // order, so TaskRunnable runs before ProfileLoadedRunnable.
                        owner.activity.runOnUiThread(new TaskRunnable(1, this, string));
                        owner.activity.runOnUiThread(new ProfileLoadedRunnable(this, 3));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    owner.activity.runOnUiThread(new DispatchTask(this, 2));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            owner.activity.runOnUiThread(new GenericRunnable(this, 1));
        }

    }
}
