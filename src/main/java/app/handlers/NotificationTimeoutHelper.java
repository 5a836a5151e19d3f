/*
 * Static helpers that set a builder's cancel timeout to 0 milliseconds and set a fixed light
 * colour on a channel.
 */
package app.handlers;

import android.app.Notification;
import android.app.NotificationChannel;

public final class NotificationTimeoutHelper {
   public static Notification.Builder applyTimeout(Notification.Builder b) {
      return b.setTimeoutAfter(0L);
   }

   public static void configureLightColor(NotificationChannel ch) {
      ch.setLightColor(-65536);
   }
}
