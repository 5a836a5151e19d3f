/*
 * Parses the reply to a RequestHolder's call and reports the outcome to the UI thread through one
 * of three runnables. When the first object of the JSON array has a nonzero "usim", the activity's
 * resumed flag is set. After any successful parse, including an empty array, ActionRunnable3 with
 * code 3 is posted. A JSON error posts VisibilityRunnable code 2, and a non-2xx status or failed
 * read posts HideViewRunnable code 1. A network failure is only logged and posts nothing.
 */
package tat.example.ildar.seer.profile;

import app.handlers.VisibilityRunnable;
import app.handlers.HideViewRunnable;

import app.ui.handlers.ActionRunnable3;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MyProfileSimCallback implements okhttp3.Callback {

    public final My_Profile_Activity.RequestHolder owner;

    public MyProfileSimCallback(My_Profile_Activity.RequestHolder owner) {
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
                    if (reader.length() != 0) {
                        string = reader.getJSONObject(0).getString("usim");
                        // For example, "2" sets resumed and "0" leaves it unchanged. This callback
                        // only ever sets the flag and never resets it.
                        if (Integer.parseInt(string) != 0) {
                            owner.activity.resumed = true;
                        }
                    }
                    // This runs whether or not the array had elements.
                    owner.activity.runOnUiThread(new ActionRunnable3(this, 3));
                } catch (JSONException e) {
                    e.printStackTrace();
                    owner.activity.runOnUiThread(new VisibilityRunnable(this, 2));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            owner.activity.runOnUiThread(new HideViewRunnable(this, 1));
        }
    }
}
