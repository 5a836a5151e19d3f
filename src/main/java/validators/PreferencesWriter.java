/*
 * All three names end in putStringSet, which copies the values before storing, so the caller may
 * keep changing its set. apply writes to disk in the background, while the in-memory settings
 * change at once.
 */
package validators;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores a string set in the app's settings (a copy, applied in the background).
 */
public final class PreferencesWriter {
    private PreferencesWriter() {
    }

    public static void putStringSet(SharedPreferences prefs, String key, Set<String> values) {
        // A null values set throws NullPointerException from the HashSet copy, before anything is
        // written.
        prefs.edit().putStringSet(key, new HashSet<>(values)).apply();
    }

    /** putStringSet under another name some callers use. */
    public static void putSet(SharedPreferences prefs, String key, Set<String> values) {
        putStringSet(prefs, key, values);
    }

    /** putStringSet under another name some callers use. */
    public static void saveStringSet(SharedPreferences prefs, String key, Set<String> values) {
        putStringSet(prefs, key, values);
    }
}
