/*
 * Handles a view click by action code. Code 0 moves the main activity's map camera with an update
 * from the CameraUpdateFactory delegate's l0, but only while the camera value c is below 20. Any
 * other code, unless the group activity's image was already changed, either picks an image when
 * read permission is held or requests it with code 808.
 */
package app.handlers;

import android.os.Build;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class ZoomOrStoragePermissionListener implements View.OnClickListener {
  public final int action;
  public final androidx.fragment.app.FragmentActivity target;

  public ZoomOrStoragePermissionListener(androidx.fragment.app.FragmentActivity newTarget, int action) {
    this.action = action;
    this.target = newTarget;
  }

  @Override
  public final void onClick(View v) {
    switch (this.action) {
      case 0: {
        final tat.example.ildar.seer.Main_Activity activity = (tat.example.ildar.seer.Main_Activity)this.target;
        try {
          activity.startBackgroundTask();
          // At a value of 20 or above the click only starts the background task and shows the
          // pending toast.
          if (activity.map.e().c < 20.0F) {
            Z2.a_2 update;
            try {
              // camera update taken from the CameraUpdateFactory delegate
              a3.a_2 delegate = U6.a_2.b;
              v2.h_2.k(delegate, "CameraUpdateFactory is not initialized");
              G2.b_2 wrapper = delegate.l0();
              update = new Z2.a_2(wrapper);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            activity.cameraMovedByButton = true;
            activity.map.c(update, activity.cameraCallback);
            activity.trackingEnabled = false;
            activity.manualZoom = true;
          }
        } catch (NullPointerException e) {
        }

        activity.showPendingToast();
        return;
      }
      default: {
        final tat.example.ildar.seer.groups.Group_Change_Activity act = (tat.example.ildar.seer.groups.Group_Change_Activity)this.target;
        if (!act.imageChanged) {
          if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above, the request is made only when the media permissions checked
            // here are all missing; holding any one goes straight to pickImage.
            if (androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.READ_MEDIA_IMAGES") != 0 && androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.READ_MEDIA_VIDEO") != 0 && androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.READ_MEDIA_IMAGES") != 0) {
              if (!act.isFinishing()) {
                // WRITE_EXTERNAL_STORAGE is requested together with the two media permissions, all
                // under request code 808.
                androidx.core.app.ActivityCompat.requestPermissions(act, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
              }
            } else {
              act.pickImage();
            }
          } else if (androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.READ_EXTERNAL_STORAGE") == 0 || androidx.core.content.ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            act.pickImage();
          } else if (!act.isFinishing()) {
            androidx.core.app.ActivityCompat.requestPermissions(act, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
          }
        }
        return;
      }
    }
  }
}
