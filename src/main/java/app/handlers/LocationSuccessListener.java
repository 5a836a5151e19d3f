/*
 * Serves as two callbacks over one target. As a Play services success listener it starts location
 * updates for Main_Activity, and a() passes the target and its argument to a library helper. The
 * interface used decides what the target must be.
 */
package app.handlers;

import android.os.Looper;

import com.applovin.impl.hc;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;


import location.LocationClient;
import tat.example.ildar.seer.Main_Activity;

public final class LocationSuccessListener implements OnSuccessListener, hc.a_2 {
   public final Object target;

   public LocationSuccessListener(Object target) {
      this.target = target;
   }

   public void a(Object arg1) {
      com.applovin.impl.r0_2.I((com.applovin.impl.s0_2.a_2)this.target, (com.applovin.impl.s0_2)arg1);
   }

   public void onSuccess(Object result) {
      Main_Activity main = (Main_Activity)this.target;
      // The result is ignored. Updates start if either fine or coarse location is granted (0 is
      // PERMISSION_GRANTED), and with neither nothing happens.
      if (androidx.core.content.ContextCompat.checkSelfPermission(main, "android.permission.ACCESS_FINE_LOCATION") == 0 || androidx.core.content.ContextCompat.checkSelfPermission(main, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
         LocationClient client = main.locationClient;
         LocationRequest request = main.locationRequest;
         LastLocationCallback callback = main.locationCallback;
         Looper looper = Looper.myLooper();
         // Updates arrive on the calling thread's looper, and a thread without one makes
         // requireNonNull throw NullPointerException.
         Objects.requireNonNull(looper);
         client.requestUpdates(request, callback, looper);
         main.updateLocationUi();
      }
   }
}
