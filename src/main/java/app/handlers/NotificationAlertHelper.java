/*
 * Static helpers that make every notification in a group alert, and turn on vibration for a
 * channel.
 */
package app.handlers;

import android.app.Notification;
import android.app.NotificationChannel;

public final class NotificationAlertHelper {
   public static void applyGroupAlert(Notification.Builder b) {
      b.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
   }

   public static void enableVibration(NotificationChannel ch) {
      ch.enableVibration(true);
   }
}
