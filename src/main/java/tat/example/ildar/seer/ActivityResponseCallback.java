/*
 * Handles the server's reply to a request from Main_Activity.ConfirmMarkerTask, reaching the
 * activity through that task. A successful reply holding a non-empty JSON array reloads markers
 * around the last known position and then shows a "done" toast. Both steps are skipped while
 * markersReloadPaused or markersReloadBlocked is set. Errors are only printed.
 */
package tat.example.ildar.seer;


import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class ActivityResponseCallback implements Callback {

    public final Main_Activity.ConfirmMarkerTask owner;

    public ActivityResponseCallback(Main_Activity.ConfirmMarkerTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A non-2xx status becomes an IOException, so it ends in the same catch as read and
            // parse errors.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String jsonResponse = response.body() != null ? response.body().string() : "";
            JSONTokener jsonTokener = new JSONTokener(jsonResponse);
            JSONArray jsonArray = new JSONArray(jsonTokener);

            if (jsonArray.length() == 0) return;


            if (!owner.activity.markersReloadPaused) {
                if (!owner.activity.markersReloadBlocked) {

                    Main_Activity.MarkersLoadTask markersLoadTask = owner.activity.new MarkersLoadTask();
                    Main_Activity.MarkersLoadTask.loadMarkers(markersLoadTask, owner.activity.lastLatitude, owner.activity.lastLongitude);
                    // The toast sits inside both flag checks, so it appears only when the reload
                    // actually starts.
                    owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.done));
                }
            }


        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
