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

    /** Set once the stored locales have been checked against the framework's. */
    public static volatile boolean frameworkSyncChecked;

    /** AppCompat's file of stored app locales (XML: <locales application_locales="...">). */
    private static final String LOCALES_FILE =
            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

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
                        // The served AppCompat (1.3.1) has no per-app locale API, so the framework
                        // LocaleManager is asked directly for the locales it already holds.
                        android.app.LocaleManager localeManager =
                                context.getSystemService(android.app.LocaleManager.class);
                        LocaleList locales = localeManager != null
                                ? localeManager.getApplicationLocales() : LocaleList.getEmptyLocaleList();
                        // Stored locales are written only when the list found above is empty, so
                        // locales already present are not replaced.
                        if (locales.isEmpty()) {
                            String map = readStoredLocales(context);
                            if (localeManager != null) {
                                localeManager.setApplicationLocales(LocaleList.forLanguageTags(map));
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
                frameworkSyncChecked = true;
                break;
            }
            default:
                sm.f((sm) target);
                break;
        }
    }

    /** Reads the language tags AppCompat stored for the app; "" when there are none. */
    private static String readStoredLocales(Context context) {
        try (java.io.FileInputStream in = context.openFileInput(LOCALES_FILE)) {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (type == org.xmlpull.v1.XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String tags = parser.getAttributeValue(null, "application_locales");
                    return tags == null ? "" : tags;
                }
            }
        } catch (java.io.IOException | org.xmlpull.v1.XmlPullParserException e) {
            // No stored file (or an unreadable one) means no stored locales.
        }
        return "";
    }
}
