/*
 * Passes the main activity's launch intent to the object returned by V3.b_2.c() and reacts to the
 * result. Success goes to a DeepLinkResultHandler for the activity, and failure is only logged as
 * a warning.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import validators.PreferencesHelper;

public final class LocationCheckRunnable implements Runnable {

    public final Main_Activity activity;

    public LocationCheckRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // An IllegalStateException thrown anywhere in this block is caught and ignored, so run()
        // simply ends, possibly with no listeners attached.
        try {
            V3.b_2 instance = V3.b_2.c();
            Intent intent = activity.getIntent();
            instance.b(intent)
                    .addOnSuccessListener(activity, new DeepLinkResultHandler(activity))
                    .addOnFailureListener(activity, e -> android.util.Log.w("Main_Activity", "getDynamicLink:onFailure", e));
        } catch (IllegalStateException e) {
        }
    }
}
