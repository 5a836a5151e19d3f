/*
 * Decides what a marker tap does. The three fixed markers only open their info window. Any other
 * marker, while selection is enabled, clears the old selection and shows its own details.
 */
package app.handlers;

import com.google.android.gms.maps.model.Marker;

import tat.example.ildar.seer.Main_Activity;

/**
 * A tap on a marker. The three fixed markers just show their info window; a loaded marker, while
 * selection is on, replaces the selection and asks the back end about it. The tap is always
 * reported as handled.
 */
public final class MarkerClickHandler implements Z2.b_2.OnMarkerClickListener {
    public final Main_Activity activity;

    public MarkerClickHandler(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker clicked) {
        // Non-short-circuit OR: all three equals checks always run.
        if (clicked.equals(activity.firstMarker) | clicked.equals(activity.secondMarker) | clicked.equals(activity.thirdMarker)) {
            clicked.showInfoWindow();
        } else if (activity.markerSelectionEnabled) {
            activity.onMapInteraction();
            // The old selection is cleared before the new marker's details are shown.
            activity.clearSelection();
            activity.showMarkerDetails(clicked);
        }
        // True is returned on every path, including the ignored tap.
        return true;
    }
}
