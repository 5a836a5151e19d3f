/*
 * Handles a map long press by starting a new thread per press that runs LocationTask with 0, the
 * owning screen and the pressed point, so the map's thread returns at once.
 */
package mapping;

import com.google.android.gms.maps.model.LatLng;

import app.handlers.LocationTask;
import tat.example.ildar.seer.Main_Activity;

/**
 * A long press on the map: the place's action panel is prepared off the UI thread by LocationTask.
 */
public final class MapLongClickHandler implements Z2.b_2.OnMapLongClickListener {
    public final Main_Activity owner;

    public MapLongClickHandler(Main_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        new Thread(new LocationTask(0, owner, latLng)).start();
    }
}
