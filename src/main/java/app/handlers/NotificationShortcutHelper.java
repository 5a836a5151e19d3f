/*
 * Static helpers that set a notification builder's shortcut id to null, so it is tied to no
 * shortcut, and turn on the notification light for a channel.
 */
package app.handlers;

import android.app.Notification;
import android.app.NotificationChannel;

public final class NotificationShortcutHelper {
   public static Notification.Builder applyShortcutId(Notification.Builder b) {
      return b.setShortcutId((String)null);
   }

   public static void enableLights(NotificationChannel ch) {
      ch.enableLights(true);
   }
}
