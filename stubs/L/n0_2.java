// Stand-in for Firebase Messaging's obfuscated notification-delegate helper n0_2 (not served):
// clears the notification delegate the caller found set to Google Play services.
package L;

import android.app.NotificationManager;

public final class n0_2 {
    public static void b(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
