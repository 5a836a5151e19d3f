/*
 * Handles the reply to a Main_Activity.StatusUpdateTask request. A successful, non-empty JSON
 * array reloads markers around the last position when neither markersReloadPaused nor
 * markersReloadBlocked is set, then clears commentText. Network, status, read and parse errors are
 * printed and leave everything unchanged.
 */
package tat.example.ildar.seer;


import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class StatusResponseCallback implements Callback {

    public final Main_Activity.StatusUpdateTask owner;

    public StatusResponseCallback(Main_Activity.StatusUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e1) {
        e1.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            String jsonResponse2 = response.body() != null ? response.body().string() : "";
            JSONTokener jsonTokener2 = new JSONTokener(jsonResponse2);
            JSONArray jsonArray2 = new JSONArray(jsonTokener2);

            // An empty array returns before commentText is cleared, so the text is kept.
            if (jsonArray2.length() == 0) return;

            if (!owner.activity.markersReloadPaused) {
                if (!owner.activity.markersReloadBlocked) {
                    Main_Activity.MarkersLoadTask markersLoadTask = owner.activity.new MarkersLoadTask();
                    Main_Activity.MarkersLoadTask.loadMarkers(markersLoadTask, owner.activity.lastLatitude, owner.activity.lastLongitude);
                }
            }

            // Cleared after the flag checks rather than inside them, so the text is dropped even
            // when the reload is paused or blocked.
            owner.activity.commentText = "";

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }


}
