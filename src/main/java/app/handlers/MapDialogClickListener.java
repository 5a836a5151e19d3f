/*
 * Click handler for one option of a map long-press dialog. It calls the main activity's
 * showMarkerDialog with code 40, the pressed position and two string resources, then dismisses the
 * dialog it was built with.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MapDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Main_Activity activity;
    public final LatLng position;

    public MapDialogClickListener(Main_Activity mainActivity, LatLng latLng, AlertDialog bottomSheetDialog) {
        this.activity = mainActivity;
        this.position = latLng;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        Main_Activity mainActivity = activity;

        // getClass() makes a null activity fail with NullPointerException before any work is done.
        mainActivity.getClass();
        LatLng clickedLatLng = position;

        // gRoomId holds the latitude, which goes in as the second argument, with the longitude
        // third.
        double gRoomId = clickedLatLng.latitude;
        String googleRoomName = mainActivity.getResources().getString(R.string.bottom_dialog_google);
        String googleRoomUrl = mainActivity.getResources().getString(R.string.bottom_dialog_google_url);
        mainActivity.showMarkerDialog(40, gRoomId, clickedLatLng.longitude, googleRoomName, googleRoomUrl);
        dialog.dismiss();
    }
}
