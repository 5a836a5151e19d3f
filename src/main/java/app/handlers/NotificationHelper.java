package app.handlers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

// Помощники для построения уведомлений (API 26+).
public final class NotificationHelper {

    // Убирает бейдж с иконки приложения. Возвращает билдер, чтобы цепочка
    // вызовов продолжалась.
    public static Notification.Builder disableBadgeIcon(Notification.Builder builder) {
        // Returns the same builder, so calls can still be chained.
        return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    // Создаёт канал уведомлений "channel.1" с высокой важностью.
    public static NotificationChannel createChannel(String channelName) {
        // Every call uses the fixed id "channel.1", so all callers share one channel.
        return new NotificationChannel("channel.1", channelName, NotificationManager.IMPORTANCE_HIGH);
    }
}
