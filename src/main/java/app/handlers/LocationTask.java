/*
 * Runnable that, for kind 0, posts a MultiTaskRunnable with the same activity and point to the UI
 * thread.
 */
package app.handlers;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 0: a long-pressed place; its action panel (MultiTaskRunnable kind 0) is shown on the UI
 * thread.
 */
public final class LocationTask implements Runnable {
    public final int kind;
    public final Main_Activity activity;
    public final LatLng latLng;

    public LocationTask(int kind, Main_Activity activity, LatLng latLng) {
        this.kind = kind;
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public void run() {
        // Other kinds do nothing, and a closing activity gets no panel.
        if (kind == 0 && !activity.isFinishing()) {
            // runOnUiThread runs the task at once when already on the UI thread, and otherwise
            // queues it.
            activity.runOnUiThread(new MultiTaskRunnable(0, activity, latLng));
        }
    }
}
