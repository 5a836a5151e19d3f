/*
 * Receives the marker list reply. OkHttp calls it off the UI thread, so on a 2xx code the raw body
 * text is passed, with this callback, to a runnable posted to the UI thread. A network failure or
 * non-2xx code instead clears the activity's markersLoading flag and shows a no-connection toast,
 * so a later load is allowed.
 */
package tat.example.ildar.seer;

import app.handlers.ParseAndDispatchRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResultCallback implements Callback {
    public final Main_Activity.MarkersLoadTask owner;

    public ResultCallback(Main_Activity.MarkersLoadTask owner) {
        this.owner = owner;
    }

    @Override public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Main_Activity.MarkersLoadTask outer = owner;
        outer.activity.markersLoading = false;
        outer.activity.showToastAsync(outer.activity.getResources().getString(R.string.server_no_connection));
    }
    @Override public void onResponse(Call call, Response response) {
        Main_Activity.MarkersLoadTask outer = owner;
        try {
            if (response.isSuccessful()) {
                String responseData = "";
                ResponseBody body1 = response.body();
                if (body1 != null) {
                    responseData = body1.string();
                }
                // markersLoading is not cleared on this path and is still set when this method
                // returns.
                outer.activity.runOnUiThread(new ParseAndDispatchRunnable(0, this, responseData));
            } else {
                // Routed through the catch below, so non-2xx codes get the same flag reset and
                // toast as network failures.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            outer.activity.markersLoading = false;
            outer.activity.showToastAsync(outer.activity.getResources().getString(R.string.server_no_connection));
        }

    }
}
