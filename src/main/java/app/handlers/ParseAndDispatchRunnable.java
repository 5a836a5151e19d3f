/*
 * Runs one of four two-argument actions chosen by the mode fixed at construction. Mode 0 turns a
 * marker JSON array from the server into Main_Activity.markerData, hides an open bottom sheet when
 * markers arrive, starts a background redraw through ProgressDialogRunnable and then requests the
 * user count near the user's position. The activity's loading flag is cleared both on success and
 * on a JSON error; the error also shows a server-down toast.
 */
package app.handlers;

import android.util.Log;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.unity3d.services.store.core.api.Store;

import io.appmetrica.analytics.impl.q4_2;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ResultCallback;
import tat.example.ildar.seer.R;

/**
 * Runnable whose action is selected by mode.
 * mode: 0=MarkersLoadCallback: parse the marker JSON into Main_Activity.markerData
 *       1=Store.a
 *       2=com.applovin.impl.x1_2.a
 *       otherwise io.appmetrica.analytics.impl.n0_2.a
 */
public final class ParseAndDispatchRunnable implements Runnable {

    public final int mode;
    public final Object extra;
    public final Object target;

    /**
     * @param mode   selects the action
     * @param extra  first argument of the action
     * @param target second argument of the action
     */
    public ParseAndDispatchRunnable(int mode, Object extra, Object target) {
        this.mode = mode;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public void run() {
        // Mode 0 reads extra as the ResultCallback and target as the response string, so swapping
        // them at construction throws ClassCastException.
        Object e = target;
        Object a = extra;
        switch (mode) {
            case 0: {
                ResultCallback caller = (ResultCallback) a;
                String result = (String) e;
                Main_Activity mainActivity = caller.owner.activity;
                JSONArray response;
                try {
                    // A null result throws NullPointerException, which the JSONException handler
                    // below does not catch.
                    Objects.requireNonNull(result);
                    response = new JSONArray(new JSONTokener(result));
                    mainActivity.hasMarkers = false;
                    mainActivity.markersPending = false;
                    // An empty array clears hasMarkers and markersPending, keeps the previous
                    // markerData and skips the user-count request.
                    if (response.length() != 0) {
                        // Only an expanded or collapsed sheet is hidden, and sheetHiddenForMarkers
                        // records that this code hid it.
                        if(mainActivity.bottomSheetBehavior != null && (mainActivity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || mainActivity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) ) {
                            mainActivity.sheetHiddenForMarkers = true;
                            mainActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }

                        mainActivity.markerData = null;
                        // Each row has 12 columns: 11 are copied from the keys below, in order,
                        // and column 11 is set to 0.0. For example, a 2-element array gives a 2 by
                        // 12 array.
                        mainActivity.markerData = new double[response.length()][12];

                        // getDouble throws JSONException for a missing or non-numeric key, which
                        // leaves markerData partly filled and hasMarkers false.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);
                            mainActivity.markerData[i][0] = obj.getDouble("tp");
                            mainActivity.markerData[i][1] = obj.getDouble("lt");
                            mainActivity.markerData[i][2] = obj.getDouble("ln");
                            mainActivity.markerData[i][3] = obj.getDouble("id");
                            mainActivity.markerData[i][4] = obj.getDouble("sd");
                            mainActivity.markerData[i][5] = obj.getDouble("az");
                            mainActivity.markerData[i][6] = obj.getDouble("nm");
                            mainActivity.markerData[i][7] = obj.getDouble("ps");
                            mainActivity.markerData[i][8] = obj.getDouble("pp");
                            mainActivity.markerData[i][9] = obj.getDouble("hs");
                            mainActivity.markerData[i][10] = obj.getDouble("mn");
                            mainActivity.markerData[i][11] = 0.0;
                        }
                        if (mainActivity.markerData.length != 0) {
                            mainActivity.hasMarkers = true;
                            // The redraw runs on a new thread, not the caller's, and only after
                            // markerData is complete.
                            new Thread(new ProgressDialogRunnable(mainActivity, 0)).start();
                            // The delay and the timestamp are updated only when at least one
                            // marker was parsed.
                            mainActivity.markerRefreshDelay = 3801;
                            mainActivity.lastMarkerUpdate = System.currentTimeMillis();
                        }

                        Main_Activity.UserCountTask usersLoader = mainActivity.new UserCountTask();
                        Main_Activity.UserCountTask.loadUserCount(usersLoader, mainActivity.userLat, mainActivity.userLng);
                    }
                    // This is cleared on the success path whether or not the array was empty.
                    mainActivity.markersLoading = false;
                }catch (JSONException ex) {
                    ex.printStackTrace();
                    Log.d("errrror", result);
                    mainActivity.markersLoading = false;
                    mainActivity.showToastAsync(mainActivity.getResources().getString(R.string.MainActivity_server_down));
                }
                break;
            }
            case 1: {
                Store.a((Integer) a, (String) e);
                break;
            }
            case 2: {
                com.applovin.impl.x1_2.a((com.applovin.impl.x1_2) a, (Runnable) e);
                break;
            }
            default: {
                io.appmetrica.analytics.impl.n0_2 holder = (io.appmetrica.analytics.impl.n0_2) a;
                q4_2 event = (q4_2) e;
                holder.a(event);
                break;
            }
        }
    }
}
