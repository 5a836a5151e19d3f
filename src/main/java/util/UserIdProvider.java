/*
 * getUserId reads the secure setting on every call and falls back to a random id. It is
 * synchronized, so concurrent callers create only one fallback.
 */
package util;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * The id the app sends as "user_id": the device's ANDROID_ID.
 */
public final class UserIdProvider {
    private UserIdProvider() {
    }

    /** Used when the device reports no ANDROID_ID (an emulator or test host): one id per process. */
    private static String fallbackId;

    public static synchronized String getUserId(ContentResolver resolver) {
        String id = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) return id;
        // Keeps 16 hex characters: a UUID without dashes has 32 and the first 16 are kept. The id
        // is not stored, so each new process makes a new one.
        if (fallbackId == null) fallbackId = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        return fallbackId;
    }

    /** The same id, under the name some screens call it by. */
    public static String getId(ContentResolver resolver) {
        return getUserId(resolver);
    }

    /** The Android version the device runs, as the token registration sends it, e.g. "14". */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}
