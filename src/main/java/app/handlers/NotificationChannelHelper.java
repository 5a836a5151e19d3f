/*
 * Static helpers that clear a builder's settings text, look up the channel with id
 * "fcm_fallback_notification_channel", and create a high-importance channel with id "channel.2"
 * and the given visible name. getChannel returns null when no channel with that id exists.
 */
package app.handlers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHelper {
   public static Notification.Builder applySettingsText(Notification.Builder b) {
      return b.setSettingsText((CharSequence)null);
   }

   public static NotificationChannel getChannel(NotificationManager nm) {
      return nm.getNotificationChannel("fcm_fallback_notification_channel");
   }

   public static NotificationChannel createChannel(String name) {
      return new NotificationChannel("channel.2", name, NotificationManager.IMPORTANCE_HIGH);
   }
}
