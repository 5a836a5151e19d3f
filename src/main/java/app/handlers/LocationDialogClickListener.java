/*
 * Adds a post at a chosen map point: the click opens the main activity's marker dialog with 45,
 * the stored latitude and longitude, and the post and add-to-group strings, then dismisses the
 * dialog holding the button.
 */
package app.handlers;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.R;

public final class LocationDialogClickListener implements View.OnClickListener {
  public final tat.example.ildar.seer.Main_Activity activity;
  public final LatLng latLng;
  public final androidx.appcompat.app.AlertDialog dialog;

  public LocationDialogClickListener(tat.example.ildar.seer.Main_Activity activity, LatLng latLng, androidx.appcompat.app.AlertDialog dialog) {
    this.activity = activity;
    this.latLng = latLng;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.activity.showMarkerDialog(45, this.latLng.latitude, this.latLng.longitude, this.activity.getResources().getString(R.string.post), this.activity.getResources().getString(R.string.add_post_to_group));
    this.dialog.dismiss();
  }
}
