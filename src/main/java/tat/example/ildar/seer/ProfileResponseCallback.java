/*
 * Handles the reply to a Main_Activity.ProfileUpdateTask request. A successful reply with a
 * non-empty JSON array shows a success toast, posts ResetViewTask to the UI thread and clears
 * pendingProfileText. Unless markersReloadPaused or markersReloadBlocked is set, it also reloads
 * markers around the last position. Errors are printed, and an empty array returns early; both
 * leave pendingProfileText intact.
 */
package tat.example.ildar.seer;


import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tasks.ResetViewTask;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class ProfileResponseCallback implements Callback {

    public final Main_Activity.ProfileUpdateTask owner;

    public ProfileResponseCallback(Main_Activity.ProfileUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String jsonResponse = response.body() != null ? response.body().string() : "";
            JSONTokener jsonTokener = new JSONTokener(jsonResponse);
            JSONArray jsonArray = new JSONArray(jsonTokener);

            if (jsonArray.length() == 0) return;


            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.succ_up_pr));
            // OkHttp runs this callback on a background thread, so view work goes through
            // runOnUiThread.
            owner.activity.runOnUiThread(new ResetViewTask(owner.activity, 1));
            owner.activity.pendingProfileText = "";
            // The toast, reset and text clearing above happen even when the reload is skipped.
            if (!owner.activity.markersReloadPaused) {
                if (!owner.activity.markersReloadBlocked) {
                    Main_Activity.MarkersLoadTask markersLoadTask = owner.activity.new MarkersLoadTask();
                    Main_Activity.MarkersLoadTask.loadMarkers(markersLoadTask, owner.activity.lastLatitude, owner.activity.lastLongitude);
                }
            }


        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
