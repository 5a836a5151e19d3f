/*
 * Reads the server's reply to a RequestSender request as a JSON array. When the array has at least
 * one element, the host activity shows the post_failed text and its lastUpdatedComment is cleared.
 * Network failures reach onFailure and are only printed.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

/**
 * Handles the comment post reply. Any non-empty array counts as a failure here.
 */
public final class ReportCallback implements Callback {
    public final City_Comments_List_Activity.RequestSender host;

    public ReportCallback(City_Comments_List_Activity.RequestSender host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Comments_List_Activity.RequestSender host = this.host;
        String myRes;
        try {
            // Status, read and parse errors are only logged. No message is shown for them.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            if (body != null) {
                // string() consumes the body, so it is read exactly once here.
                myRes = body.string();
            } else {
                // An empty string cannot be parsed as a JSON array, so a missing body ends in the
                // JSONException branch, not in the empty-array return.
                myRes = "";
            }
            JSONArray jArray = new JSONArray(new JSONTokener(myRes));
            if (jArray.length() == 0) {
                // An empty array returns with no UI change.
                return;
            }
            // This call is made straight from the OkHttp callback thread, with no runOnUiThread
            // around it.
            host.activity.showMessage(host.activity.getResources().getString(R.string.post_failed));
            // The reset follows the post_failed message.
            host.activity.lastUpdatedComment = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
