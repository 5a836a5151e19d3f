/*
 * Click handler bound to one map point and its dialog. It loads the place-marker title and the
 * share-text message from resources and passes them, with code 80 and the point's b and c values,
 * to on_link_place. It then dismisses the dialog, whichever view was clicked.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class LocationShareTextClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final LatLng location;
    public final AlertDialog dialog;

    public LocationShareTextClickListener(Main_Activity activity, LatLng location, AlertDialog dialog) {
        this.activity = activity;
        this.location = location;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.getResources().getString(R.string.place_marker_title);
        String message = activity.getResources().getString(R.string.place_marker_share_text);
        activity.on_link_place(80, location.b, location.c, title, message);
        dialog.dismiss();
    }
}
