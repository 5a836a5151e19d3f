/*
 * Hides the activity's bottom sheet when the map is tapped while the sheet is open. The activity
 * hears of the interaction first. A tap while the sheet is hidden, dragging or settling changes
 * nothing.
 */
package app.handlers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;

/**
 * A tap on the map: an open bottom sheet (expanded or collapsed) is hidden.
 */
public final class MapClickHandler implements Z2.b_2.OnMapClickListener {
    public final Main_Activity activity;

    public MapClickHandler(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        // The sheet may not exist yet, so nothing happens then.
        if (behavior != null) {
            int state = behavior.getState();
            // Only the two resting open states count. For a hidden, dragging or settling sheet,
            // onMapInteraction is not called either.
            if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED) {
                // Runs before setState, so the activity still sees the sheet in its open state.
                activity.onMapInteraction();
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }
}
