/*
 * Styles the activity's map when run, choosing by activity.energySaveMode. A value of 3 gives the
 * satellite style, 2 the day style, and any other value the night style. The choice reads
 * energySaveMode, not the stored mode.
 */
package app.handlers;

import tat.example.ildar.seer.Main_Activity;

/**
 * Mode 1 applies the saved map settings to the map: the day or night style of the display mode and,
 * for mode 3, the satellite view.
 */
public final class MapUiRunnable implements Runnable {
    public final Main_Activity activity;
    public final int mode;

    public MapUiRunnable(Main_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // With no map yet, the runnable returns and nothing retries it.
        if (activity.map == null) return;
        if (activity.energySaveMode == 3) {
            activity.applySatelliteStyle();
        } else if (activity.energySaveMode == 2) {
            activity.applyDayStyle();
        } else {
            activity.applyNightStyle();
        }
    }
}
