// Stand-in for Firebase Analytics' FirebaseAnalytics (not served): keeps the logged event names in
// memory and sends nothing. b(Bundle, String) is the name the app's code calls logEvent by.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Names of the events logged so far, oldest first. */
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * params are dropped and only the name is kept, where the real call records the parameters
     * with the event.
     */
    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(name);
        }
    }

    /** logEvent under the app's obfuscated name: parameters first, then the event name. */
    public void b(Bundle params, String name) {
        logEvent(name, params);
    }
}
