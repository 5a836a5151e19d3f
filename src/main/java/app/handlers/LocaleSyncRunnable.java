package app.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import com.applovin.impl.sm;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import tat.example.ildar.seer.Main_Activity;

// Одна реализация Runnable на пару (хост, действие).
// Для ACT_PLAY_SOUND хостом служит Main_Activity; для ACT_AUTO_STORE — любой Context.
public final class LocaleSyncRunnable implements Runnable {

    /**
     * Action 0 plays the click sound and 1 stores locales. Any other value casts the target to sm.
     */
    private static final int ACT_PLAY_SOUND = 0;
    private static final int ACT_AUTO_STORE = 1;

    public final Object target;
    public final int action;

    public LocaleSyncRunnable(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case ACT_PLAY_SOUND: {
                Main_Activity activity = (Main_Activity) target;
                // Volume 0.12 on both channels, priority 1, loop 0 (play once), rate 1 (normal
                // speed).
                activity.soundPool.play(activity.clickSoundId, 0.12f, 0.12f, 1, 0, 1);
                break;
            }
            // Works only on API 33+. The enabled state of the holder service acts as a marker:
            // once it is enabled below, later runs skip the transfer.
            case ACT_AUTO_STORE: {
                // Переносит сохранённые локали приложения в системный LocaleManager (Android 13+).
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context = (Context) target;
                    ComponentName componentName = new ComponentName(
                            context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager pm = context.getPackageManager();
                    if (pm.getComponentEnabledSetting(componentName)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        H.h_2 locales;
                        // Both branches end with a locale holder. When no source is found, the
                        // empty H.h_2.b is used.
                        if (H.a_2.b()) {
                            // Берём LocaleManager из первого живого делегата с контекстом
                            Object localeManager = null;
                            Iterator<WeakReference<androidx.appcompat.app.h_2>> iterator =
                                    androidx.appcompat.app.h_2.i_4.iterator();
                            // Cleared weak references and delegates without a context are skipped.
                            // The first usable one supplies the system service.
                            while (iterator.hasNext()) {
                                androidx.appcompat.app.h_2 delegate = iterator.next().get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = delegate.g();
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList appLocales = androidx.appcompat.app.h_2.b_2.a(localeManager);
                                locales = new H.h_2(new H.q_2(appLocales));
                            } else {
                                locales = H.h_2.b;
                            }
                        } else {
                            locales = androidx.appcompat.app.h_2.d;
                            if (locales == null) {
                                locales = H.h_2.b;
                            }
                        }
                        // Stored locales are written only when the list found above is empty, so
                        // locales already present are not replaced.
                        if (locales.a.isEmpty()) {
                            String map = androidx.appcompat.app.E_2.b(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                androidx.appcompat.app.h_2.b_2.b(localeManager,
                                        androidx.appcompat.app.h_2.a_2.a(map));
                            }
                        }
                        // DONT_KILL_APP keeps the process running while the component state
                        // changes.
                        pm.setComponentEnabledSetting(
                                componentName,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every path of this action, including below API 33 and when the component
                // was already enabled.
                androidx.appcompat.app.h_2.h = true;
                break;
            }
            default:
                sm.f((sm) target);
                break;
        }
    }
}
