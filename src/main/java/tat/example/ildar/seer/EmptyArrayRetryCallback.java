/*
 * Handles the reply to a marker unconfirm request. A 2xx reply whose body parses as a non-empty
 * JSON array makes the main screen show a server-error toast and start a new marker load at its
 * last stored coordinates. An empty array ends the handling with no action. Network failures,
 * non-2xx codes and unparsable bodies are only printed.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EmptyArrayRetryCallback implements Callback {
    public final Main_Activity.UnconfirmMarkerTask owner;

    public EmptyArrayRetryCallback(Main_Activity.UnconfirmMarkerTask owner) {
        this.owner = owner;
    }

    @Override public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
    @Override public void onResponse(Call call, Response response) {
        Main_Activity.UnconfirmMarkerTask outer = owner;
        try {
            try {
                if (response.isSuccessful()) {
                    String responseData = "";
                    ResponseBody body1 = response.body();
                    if (body1 != null) {
                        responseData = body1.string();
                    }
                    // A null body leaves responseData as "", which cannot be read as an array, so
                    // that case lands in the JSONException handler.
                    JSONArray mArray = new JSONArray(new JSONTokener(responseData));
                    if(mArray.length() == 0)
                        return;
                    Main_Activity outerOfOuter = outer.activity;
                    // The reload is skipped while markersLoading is set, so it never starts a
                    // second load on top of a running one, and also while the activity is
                    // finishing.
                    if(!outerOfOuter.markersLoading && !outerOfOuter.finishing) {
                        outerOfOuter.showToastAsync(outerOfOuter.getResources().getString(R.string.server_error));
                        Main_Activity.MarkersLoadTask task = outerOfOuter.new MarkersLoadTask();
                        Main_Activity.MarkersLoadTask.loadMarkers(task, outerOfOuter.lastLat, outerOfOuter.lastLon);
                    }
                } else {
                    // Thrown only to reach the IOException catch, so a non-2xx code ends in a
                    // stack trace with no toast.
                    throw new IOException("Unexpected code " + response);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
