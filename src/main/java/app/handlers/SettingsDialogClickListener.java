/*
 * Dialog listener with two jobs chosen by action. Action 0 opens the system notification settings
 * page for this package, but only on API 33 or higher; on older versions the click does nothing.
 * Any other action plays Group_Messages_List_Activity's click sound, sets needsRefresh and opens
 * My_Profile_Activity. Neither branch reads which, so every button behaves the same.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

// Слушатель кнопок диалога; действие выбирается по номеру, переданному вместе с хостом.
public final class SettingsDialogClickListener
        implements DialogInterface.OnClickListener {

    private static final int ACT_NOTIF_SETTINGS = 0;

    public final FragmentActivity host;
    public final int action;

    public SettingsDialogClickListener(FragmentActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case ACT_NOTIF_SETTINGS: {
                // Открывает системную страницу настроек уведомлений приложения (Android 13+).
                Main_Activity activity = (Main_Activity) host;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent1 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    // NEW_TASK lets the settings screen start in a task of its own.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The package extra tells the settings page which app's notification settings
                    // to show.
                    intent1.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(intent1);
                }
                break;
            }
            default: {
                Group_Messages_List_Activity activity =
                        (Group_Messages_List_Activity) host;
                activity.playClickSound();
                activity.needsRefresh = true;
                Intent intent1 = new Intent(activity, My_Profile_Activity.class);
                activity.startActivity(intent1);
                break;
            }
        }
    }
}
