package tat.example.ildar.seer;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import z7.C_2;
import z7.e_2;
import z7.f_2;

public final class StatusResponseCallback implements f_2 {

    public final Main_Activity.StatusUpdateTask owner;

    public StatusResponseCallback(Main_Activity.StatusUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull e_2 call, @NonNull IOException e1) {
        e1.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull e_2 call, @NonNull C_2 response) {
        try {
            // A false c() counts as an error and is only logged.
            if (!response.c()) throw new IOException("Unexpected code " + response);
            String jsonResponse2 = response.i != null ? response.i.d() : "";
            JSONTokener jsonTokener2 = new JSONTokener(jsonResponse2);
            JSONArray jsonArray2 = new JSONArray(jsonTokener2);

            // An empty array returns before pendingMarkerText is cleared, so the text is kept.
            if (jsonArray2.length() == 0) return;

            if (!owner.activity.markersReloadPaused) {
                if (!owner.activity.markersReloadBlocked) {
                    Main_Activity.MarkersLoadTask markersLoadTask = owner.activity.new MarkersLoadTask();
                    Main_Activity.MarkersLoadTask.loadMarkers(markersLoadTask, owner.activity.lastLatitude, owner.activity.lastLongitude);
                }
            }

            // Cleared on any non-empty response, even when the reload above was skipped.
            owner.activity.pendingMarkerText = "";

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }


}
