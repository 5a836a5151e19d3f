/*
 * Runs one of three jobs chosen by mode. Mode 0 saves a boolean under a given key in
 * Main_Activity's "mysettings" preferences, and mode 1 passes an observer and the flag to Kb.a.
 * The default job, set up by the Context constructor, records in Firebase Messaging's preferences
 * that the proxy notification is initialized, then adjusts the notification delegate. target,
 * payload and flag mean different things per mode; their types must match it, or the casts in run
 * throw.
 */
package app.handlers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.appmetrica.analytics.impl.Kb;
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

import tat.example.ildar.seer.Main_Activity;

// Одна реализация Runnable на пару (хост, действие): сохранение флага в настройках,
// уведомление наблюдателя локации и настройка делегата уведомлений.
public final class PreferenceSaveRunnable implements Runnable {

    private static final int ACT_NOTIF_PREFS = 0;
    private static final int ACT_LOCATION_CONTROLLER = 1;
    private static final int ACT_DELEGATE_INIT = 2;

    public final Object target;
    public final Object payload;
    public final boolean flag;

    /**
     * Every value other than 0 and 1 takes the default branch, not only ACT_DELEGATE_INIT.
     */
    public final int mode;

    public PreferenceSaveRunnable(int mode, Object target, Object payload, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Builds the default job: target is the context, flag chooses the delegate call, and payload
     * is completed when run ends.
     */
    public PreferenceSaveRunnable(Context target, boolean flag, TaskCompletionSource payload) {
        this.mode = ACT_DELEGATE_INIT;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case ACT_NOTIF_PREFS: {
                Main_Activity activity = (Main_Activity) target;
                String key = (String) payload;
                boolean value = flag;
                // The preferences are fetched again and stored back into activity.preferences
                // before the write.
                activity.preferences = activity.getSharedPreferences("mysettings",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean(key, value);
                // apply writes to disk asynchronously, so run can return before the value is
                // saved, though the same preferences object already returns it.
                editor.apply();
                break;
            }
            case ACT_LOCATION_CONTROLLER: {
                LocationControllerObserver observer = (LocationControllerObserver) payload;
                Kb.a((Kb) target, observer, flag);
                break;
            }
            default: {
                Context context = (Context) target;
                boolean playServicesInit = flag;
                TaskCompletionSource proxy = (TaskCompletionSource) payload;
                try {
                    // The work runs only when the calling binder uid is the app's own. Outside a
                    // binder call, getCallingUid returns this process's uid, so the check passes.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        // The application context is preferred; the given context is the fallback
                        // when it is null.
                        Context baseContext = context.getApplicationContext();
                        if (baseContext == null) {
                            baseContext = context;
                        }
                        SharedPreferences.Editor edit = baseContext
                                .getSharedPreferences("com.google.firebase.messaging", 0)
                                .edit();
                        // The initialized flag is written before the delegate change below.
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager =
                                context.getSystemService(NotificationManager.class);
                        // true leads to m4.x_2.a. false leads to L.n0_2.b only while the current
                        // delegate is "com.google.android.gms"; otherwise nothing changes.
                        if (playServicesInit) {
                            m4.x_2.a(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            L.n0_2.b(notificationManager);
                        }
                    } else {
                        Log.e("FirebaseMessaging",
                                "error configuring notification delegate for package " +
                                        context.getPackageName());
                    }
                } finally {
                    // finally completes the task even when the uid check fails or a call throws,
                    // so its Task is never left pending. trySetResult has no effect if the task
                    // was already completed.
                    proxy.trySetResult(null);
                }
                break;
            }
        }
    }
}
