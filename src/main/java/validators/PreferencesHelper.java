/*
 * Reads go through getStringSet, which the two aliases call. The copy it returns is a HashSet
 * owned by the caller, so adding to it changes nothing stored until the set is written back, for
 * example with PreferencesWriter.
 */
package validators;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Small helpers around the app's settings: a stored string set read as a fresh, changeable copy
 * (empty when the key is absent), and a one-entry Bundle.
 */
public final class PreferencesHelper {
    private PreferencesHelper() {
    }

    /**
     * The default is used only when the key is absent, so the copy is then an empty set.
     */
    public static Set<String> getStringSet(SharedPreferences prefs, String key) {
        // A copy: the set SharedPreferences returns must not be changed in place.
        return new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
    }

    /** getStringSet under another name some callers use. */
    public static Set<String> getSet(SharedPreferences prefs, String key) {
        return getStringSet(prefs, key);
    }

    /** getStringSet under another name some callers use. */
    public static Set<String> readStringSet(SharedPreferences prefs, String key) {
        return getStringSet(prefs, key);
    }

    public static Bundle bundleOf(String key, String value) {
        // Makes a new Bundle on each call, holding one string entry.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
