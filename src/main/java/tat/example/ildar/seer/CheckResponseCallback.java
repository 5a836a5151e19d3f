/*
 * Handles the reply to a request from Main_Activity.CreateMarkerTask. When the call succeeds and
 * the body parses as a non-empty JSON array, it clears the activity's commentText and reloads
 * markers around lastLatitude and lastLongitude. Both steps happen only while neither
 * markersReloadPaused nor markersReloadBlocked is set. Network failures, bad statuses, read errors
 * and unparsable bodies are printed and change nothing.
 */
package tat.example.ildar.seer;


import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class CheckResponseCallback implements Callback {

    public final Main_Activity.CreateMarkerTask owner;

    public CheckResponseCallback(Main_Activity.CreateMarkerTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The inner try catches the IOException from a bad status or a body read. Parse errors
            // escape it to the outer JSONException handler, which prints them the same way.
            try {
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

                String jsonResponse = response.body() != null ? response.body().string() : "";
                JSONTokener jsonTokener = new JSONTokener(jsonResponse);
                JSONArray jsonArray = new JSONArray(jsonTokener);

                // An empty array leaves commentText as it was.
                if (jsonArray.length() == 0) return;

                if (!owner.activity.markersReloadPaused) {
                    if (!owner.activity.markersReloadBlocked) {
                        // Unlike StatusResponseCallback, the text is cleared only when the reload
                        // runs, so a paused or blocked reload keeps it.
                        owner.activity.commentText = "";
                        Main_Activity.MarkersLoadTask markersLoadTask = owner.activity.new MarkersLoadTask();
                        Main_Activity.MarkersLoadTask.loadMarkers(markersLoadTask, owner.activity.lastLatitude, owner.activity.lastLongitude);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
