/*
 * Handles the reply to Main_Activity.MarkerInfoTask, which fetches user details for one map
 * marker. On success it reads ten fields from the first object of the JSON array and passes them,
 * with the marker, to ActivityArgsRunnable on the UI thread. Every path that ends without data
 * clears markerInfoLoading and posts a hiding runnable. Network failure, empty array, bad JSON or
 * a missing key, and a bad status or body read each use a different runnable class.
 */
package tat.example.ildar.seer;

import app.handlers.ActivityArgsRunnable;
import app.handlers.HideViewRunnable;
import app.handlers.ViewHideOrUnregisterRunnable;
import app.handlers.ViewHideOrTrackerRunnable;
import app.handlers.VisibilityRunnable;

import android.util.Log;


import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class UserInfoCallback implements Callback {
    /**
     * The marker the info belongs to; it is only handed on to ActivityArgsRunnable.
     */
    public final com.google.android.gms.maps.model.Marker listener;
    public final Main_Activity.MarkerInfoTask owner;

    public UserInfoCallback(Main_Activity.MarkerInfoTask owner, com.google.android.gms.maps.model.Marker listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // No answer at all is an error path too: the loading view goes.
        owner.activity.markerInfoLoading = false;
        owner.activity.runOnUiThread(new ViewHideOrTrackerRunnable(this, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String jsonResponse = response.body() != null ? response.body().string() : "";
            // Parsing sits in an inner try, so JSON errors post HideViewRunnable. Status and read
            // errors from the outer try post ViewHideOrUnregisterRunnable instead.
            try {
                JSONTokener jsonTokener = new JSONTokener(jsonResponse);
                JSONArray jsonArray = new JSONArray(jsonTokener);

                if (jsonArray.length() == 0) {
                    // The flag is cleared before the runnable is posted, so the UI-thread task
                    // already sees loading as finished.
                    owner.activity.markerInfoLoading = false;


                    owner.activity.runOnUiThread(new VisibilityRunnable(this, 0));

                    return;
                }

                // All ten keys are read before anything is posted; a single missing key throws,
                // and nothing from this object reaches the UI.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                int cr = jsonObject.getInt("cr");
                int rc = jsonObject.getInt("rc");
                String userId = jsonObject.getString("us_id");
                String userName = jsonObject.getString("us_nm");
                String hs = jsonObject.getString("hs");
                String hi = jsonObject.getString("hi");
                String hn = jsonObject.getString("hn");
                String gi = jsonObject.getString("gi");
                String gn = jsonObject.getString("gn");
                String mi = jsonObject.getString("mi");

                Log.d("sss1", hs);
                Log.d("sss1", hi);
                Log.d("sss1", hn);
                Log.d("sss1", gi);
                Log.d("sss1", gn);
                Log.d("sss1", mi);


                // The success path leaves markerInfoLoading unchanged in this class.
                owner.activity.runOnUiThread(new ActivityArgsRunnable(this, listener, cr, rc, userId, userName, hs, hi, hn, gi, gn, mi));

            } catch (JSONException e) {
                owner.activity.markerInfoLoading = false;

                e.printStackTrace();

                owner.activity.runOnUiThread(new HideViewRunnable(this, 0));

            }

        } catch (IOException e) {
            owner.activity.markerInfoLoading = false;

            e.printStackTrace();

            ViewHideOrUnregisterRunnable hideTask = new ViewHideOrUnregisterRunnable(this, 0);
            owner.activity.runOnUiThread(hideTask);

        }
    }


}
