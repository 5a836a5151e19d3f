/*
 * Dispatches a click by the action code fixed at construction. Code 0 treats the target as the
 * main activity and moves its map camera with an update built from the CameraUpdateFactory
 * delegate's G2, then turns off tracking and marks the zoom as manual. Any other code treats the
 * target as a list-item holder: positions 0 and 1 pass the view's i or k field with the anchor
 * view to e, and any other position dismisses m.
 */
package app.handlers;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraZoomOrItemMenuListener implements View.OnClickListener {
  public final int action;
  public final Object target;

  public CameraZoomOrItemMenuListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    // Code 0 casts target to Main_Activity and any other code casts it to the holder type, so a
    // target that does not match its code throws ClassCastException.
    switch (this.action) {
      case 0: {
        tat.example.ildar.seer.Main_Activity activity = (tat.example.ildar.seer.Main_Activity)this.target;
        try {
          activity.startBackgroundTask();
          Z2.a_2 update;
          try {
            // camera update taken from the CameraUpdateFactory delegate
            a3.a_2 delegate = U6.a_2.b;
            v2.h_2.k(delegate, "CameraUpdateFactory is not initialized");
            G2.b_2 wrapper = delegate.G2();
            update = new Z2.a_2(wrapper);
          } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
          }

          // cameraMovedByButton is set before c starts the move, so it is already true by the time
          // cameraCallback is handed the update.
          activity.cameraMovedByButton = true;
          activity.map.c(update, activity.cameraCallback);
          activity.trackingEnabled = false;
          activity.manualZoom = true;
        } catch (NullPointerException e) {
        }

        // Runs whether or not the camera block finished, including after a NullPointerException
        // was swallowed above.
        activity.showPendingToast();
        return;
      }
      default: {
        final com.google.android.exoplayer2.ui.d_2.f_2 holder = (com.google.android.exoplayer2.ui.d_2.f_2)this.target;
        int position = holder.getAdapterPosition();
        com.google.android.exoplayer2.ui.d_2 view = holder.this$0;
        final View anchor = view.B_3;
        if (position == 0) {
          // getClass() is called only for its side effect: it throws NullPointerException here
          // when anchor is null, before e is reached.
          anchor.getClass();
          view.e(view.i, anchor);
        } else if (position == 1) {
          anchor.getClass();
          view.e(view.k, anchor);
        } else {
          view.m.dismiss();
        }
        return;
      }
    }
  }
}
