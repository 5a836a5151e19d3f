// Stand-in for Firebase Messaging's obfuscated notification-delegate helper x_2 (not served):
// hands notification posting to Google Play services' package, as the app's caller asks.
package m4;

import android.app.NotificationManager;

public final class x_2 {
    public static void a(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
