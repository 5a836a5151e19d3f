/*
 * Uses its Cities_List_Activity both to start the settings screen and to supply the package name
 * for EXTRA_APP_PACKAGE, so the system page shows this app's settings.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import tat.example.ildar.seer.cities.Cities_List_Activity;

// Opens the app's notification settings (Android 13 and later)
public final class NotificationSettingsListener implements DialogInterface.OnClickListener {
    public final Cities_List_Activity activity;

    public NotificationSettingsListener(Cities_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Cities_List_Activity activity = this.activity;
        // Below Android 13 the click only lets the dialog close, with no further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // NEW_TASK lets the system settings screen open in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        }
    }
}
