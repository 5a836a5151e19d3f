/*
 * Watches a bottom sheet and acts only when it becomes hidden. It runs MainTaskRunnable through
 * the activity and, if reloadMarkersOnHide was set, reloads markers around the last position once
 * and clears that flag. Sliding and all other states are ignored.
 */
package tat.example.ildar.seer;

import android.view.View;

import app.handlers.MainTaskRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final Main_Activity activity;

    public SheetStateListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            MainTaskRunnable task = new MainTaskRunnable(this, 0);
            // Bottom sheet callbacks arrive on the main thread, where runOnUiThread runs the task
            // at once, before the reload below.
            activity.runOnUiThread(task);
            if (activity.reloadMarkersOnHide) {
                Main_Activity.MarkersLoadTask markersLoadTask = activity.new MarkersLoadTask();
                Main_Activity.MarkersLoadTask.loadMarkers(markersLoadTask, activity.lastLatitude, activity.lastLongitude);
                activity.reloadMarkersOnHide = false;
            }
        }
    }
}
