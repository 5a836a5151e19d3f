/*
 * Dispatches a click by the action code given at construction and casts the untyped target to the
 * class that code expects, so a wrong pairing throws ClassCastException. Code 0 steps the map
 * navigation button. Code 1 opens the feed for the city list's server and coordinates. Code 2
 * closes the group editor. Any other code clears track overrides through the target's enclosing
 * object.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ui.d_2;
import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class FeedActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FeedActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Main_Activity ma = (Main_Activity) target;
                ma.startBackgroundTask();
                // Cycles the navigation button through its modes 3 -> 1 -> 2
                if (ma.locationAvailable) {
                    // From mode 3 the button drawable becomes mappicgo1 and tracking turns off.
                    if (ma.navMode == 3) {
                        ma.navMode = 1;
                        ma.navButton.setBackgroundResource(R.drawable.mappicgo1);
                        ma.trackingEnabled = false;
                    } else if (ma.navMode == 1) {
                        // From mode 1 the drawable becomes mappicgo2 and tracking turns on. The
                        // camera then moves to the current position with bearing 0 and the stored
                        // zoom and tilt.
                        ma.navMode = 2;
                        ma.navButton.setBackgroundResource(R.drawable.mappicgo2);
                        ma.trackingEnabled = true;
                        if (ma.locationAvailable) {
                            ma.moveCamera(new LatLng(ma.currentLat, ma.currentLon), 0f, ma.zoom, ma.cameraTilt);
                        }
                    } else if (ma.navMode == 2) {
                        // In mode 2 this handler does not set navMode itself; resetMapState is
                        // called instead.
                        ma.resetMapState();
                    }
                } else ma.requestLocationPermission();
                // Runs after both the mode step and the permission request.
                ma.showPendingToast();
                break;
            case 1:
                Cities_List_Activity cla = (Cities_List_Activity) target;
                cla.hideKeyboard();
                // Coordinates go into the intent as strings made by String.valueOf; for example, a
                // lat of 55.75 is stored as "55.75".
                Intent intent = new Intent(cla, Feed_Posts_List_Activity.class);
                intent.putExtra("server", cla.server);
                intent.putExtra("lat", String.valueOf(cla.lat));
                intent.putExtra("lon", String.valueOf(cla.lon));
                cla.startActivity(intent);
                break;
            case 2:
                Group_Change_Activity gca = (Group_Change_Activity) target;
                // MenuActionClickListener sets imageChanged to true just before it sends the
                // change request. So the editor closes here only while no change has been
                // submitted, and after that the click does nothing.
                if (!gca.imageChanged) gca.finish();
                break;
            default:
                // The target must be an instance of the nested a_2 class; its this$0$ field gives
                // the outer object whose j0 is used.
                d_2 player = ((d_2.a_2) target).this$0$;
                // Nothing happens when j0 is null or does not report command 29 as available.
                if (player.j0 != null && player.j0.isCommandAvailable(29)) {
                    // Rebuilds the current track selection parameters with overrides of type 1
                    // cleared and text selection flag 1 ignored. It then writes the none-selection
                    // string into slot 1 of h.k and dismisses m.
                    player.j0.setTrackSelectionParameters(player.j0.getTrackSelectionParameters().buildUpon()
                            .clearOverridesOfType(1).setIgnoredTextSelectionFlags(1).build());
                    player.h.k[1] = player.getResources().getString(R.string.exo_track_selection_none);
                    player.m.dismiss();
                }
        }
    }
}
