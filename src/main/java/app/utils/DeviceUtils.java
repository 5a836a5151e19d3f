/*
 * Supplies two values for the support form, and holds no state. One is the user id, taken from
 * UserIdProvider. The other is a text with an upper-case first letter.
 */
package app.utils;

import android.content.ContentResolver;

import util.UserIdProvider;

/**
 * Device facts that the support form sends: the app's user id and a device name written with a
 * capital first letter.
 */
public final class DeviceUtils {
    /**
     * The private constructor means no instances; use the static methods.
     */
    private DeviceUtils() {
    }

    public static String getDeviceId(ContentResolver resolver) {
        // Returns whatever UserIdProvider gives for this resolver.
        return UserIdProvider.getUserId(resolver);
    }

    /** "samsung" becomes "Samsung"; an empty or null text comes back as "". */
    public static String capitalize(String text) {
        if (text == null || text.length() == 0) return "";
        char first = text.charAt(0);
        // Only the first char changes: "iPhone" becomes "IPhone", and "Samsung" comes back
        // unchanged. The char plus String gives a String.
        return Character.isUpperCase(first) ? text : Character.toUpperCase(first) + text.substring(1);
    }
}
