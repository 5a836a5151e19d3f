/*
 * Handles the reply to a call made through Other_Profile_Activity.ReportRequester. When the reply
 * parses as a non-empty JSON array, it shows the no_such_user string through OtherProfileRunnable
 * code 0 on the UI thread and clears the activity's lastMessage. An empty array, bad status,
 * failed read, malformed JSON or network failure causes no UI change; all but the empty array are
 * logged.
 */
package tat.example.ildar.seer.profile;

import tat.example.ildar.seer.R;

import app.profile.listeners.OtherProfileRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OtherProfileEmptyCallback implements okhttp3.Callback {

    public final Other_Profile_Activity.ReportRequester owner;

    public OtherProfileEmptyCallback(Other_Profile_Activity.ReportRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                String string;
                ResponseBody body = response.body();
                if (body != null) {
                    string = body.string();
                } else {
                    string = "";
                }
                JSONArray reader = new JSONArray(new JSONTokener(string));
                // Only the element count is checked; the contents of the array are never read.
                if (reader.length() != 0) {
                    Other_Profile_Activity activity = this.owner.activity;
                    String message = activity.getResources().getString(R.string.no_such_user);
                    activity.runOnUiThread(new OtherProfileRunnable(0, activity, message));
                    // lastMessage is cleared on the worker thread after the runnable has been
                    // queued.
                    this.owner.activity.lastMessage = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
