/*
 * Clears the main screen's loading indicator and hides its bottom sheet. Each view is touched only
 * if it exists, so this can run before setup has finished.
 */
package tasks;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Mode 1, after the profile was changed from the sheet: the loading indicator goes and the sheet
 * closes, so the map shows the reloaded markers.
 */
public final class ResetViewTask implements Runnable {
    public final Main_Activity activity;
    public final int mode;

    public ResetViewTask(Main_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (activity.loadingView != null) activity.loadingView.setVisibility(View.INVISIBLE);
        // 5 is BottomSheetBehavior's STATE_HIDDEN, so the sheet hides entirely instead of
        // collapsing.
        if (activity.bottomSheetBehavior != null) activity.bottomSheetBehavior.setState(5);
    }
}
