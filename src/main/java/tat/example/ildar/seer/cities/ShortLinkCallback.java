/*
 * Fetches a short link for the comments screen's report holder and passes the outcome to the UI
 * thread as a BackgroundTask whose first argument is 0. The task carries the "shortLink" string,
 * or "" when none could be obtained. Unlike the other callbacks, the reply is parsed as a JSON
 * object, not an array.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.ui.handlers.BackgroundTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ShortLinkCallback implements Callback {
    public final City_Comments_List_Activity.ReportRequestHolder host;

    public ShortLinkCallback(City_Comments_List_Activity.ReportRequestHolder host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A transport failure posts "" too.
        e.printStackTrace();
        host.activity.runOnUiThread(new BackgroundTask(0, host.activity, ""));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Comments_List_Activity.ReportRequestHolder host = this.host;
        String shortLink = "";
        try {
            String myRes;
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            if (body != null) {
                myRes = body.string();
            } else {
                myRes = "";
            }
            // A JSON array or any other non-object body throws JSONException here, which posts "".
            JSONObject jobject = new JSONObject(new JSONTokener(myRes));
            // An empty object {} posts shortLink while it is still "", the same result as the
            // error paths.
            if (jobject.length() == 0) {
                City_Comments_List_Activity activity = host.activity;
                activity.runOnUiThread(new BackgroundTask(
                        0, activity, shortLink));
                return;
            }
            // A non-empty object without "shortLink" throws JSONException, so it also ends with ""
            // rather than a partial value.
            shortLink = jobject.getString("shortLink");
            City_Comments_List_Activity activity = host.activity;
            activity.runOnUiThread(new BackgroundTask(
                    0, activity, shortLink));
        } catch (IOException e) {
            e.printStackTrace();
            City_Comments_List_Activity activity = host.activity;
            activity.runOnUiThread(new BackgroundTask(
                    0, activity, ""));
        } catch (JSONException e) {
            e.printStackTrace();
            City_Comments_List_Activity activity = host.activity;
            activity.runOnUiThread(new BackgroundTask(
                    0, activity, ""));
        }
    }
}
