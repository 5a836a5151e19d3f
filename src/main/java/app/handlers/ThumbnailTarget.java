/*
 * Reacts to the start of every camera move. It marks the camera as moving and ends location
 * tracking when a gesture moved it. The flag that marks an app-made move is consumed here.
 */
package app.handlers;

import tat.example.ildar.seer.Main_Activity;

/**
 * The camera starts to move. A move by the user's gesture (reason 1) ends following the user's
 * location; moves made by the app's own buttons keep it.
 */
public final class ThumbnailTarget implements Z2.b_2.OnCameraMoveStartedListener {
    public final Main_Activity activity;

    public ThumbnailTarget(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        activity.cameraMoving = true;
        // A reason-1 move the app did not start itself turns tracking off.
        if (reason == 1 && !activity.cameraMovedByButton) {
            activity.trackingEnabled = false;
        }
        // Reset on every move start, so the flag covers only the next move. After a button move, a
        // following gesture still ends tracking.
        activity.cameraMovedByButton = false;
    }
}
