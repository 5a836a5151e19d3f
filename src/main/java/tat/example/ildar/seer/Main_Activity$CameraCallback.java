/*
 * Clears the main screen's cameraMoving flag when a camera animation ends, whether it finished or
 * was cancelled, so the flag cannot stay set after an interrupted move.
 */
package tat.example.ildar.seer;

/**
 * Main_Activity's camera animation callback, under the binary name its users spell: an animation
 * that finishes or is cancelled clears cameraMoving.
 */
public final class Main_Activity$CameraCallback implements Z2.b_2.CancelableCallback {
    public final Main_Activity this$0;

    public Main_Activity$CameraCallback(Main_Activity activity) {
        this$0 = activity;
    }

    @Override
    public void onFinish() {
        this$0.cameraMoving = false;
    }

    @Override
    public void onCancel() {
        this$0.cameraMoving = false;
    }
}
