// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served): no push service here.
// getToken() gives one made-up token per process, so the app's token registration with its own
// back end still runs; nothing is ever delivered. d, g and e() are the SDK internals the app's
// merged classes touch: the context, the auto-init switch (off) and the token refresh.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static final String TOKEN = "local-" + UUID.randomUUID().toString().replace("-", "");

    public Context d;
    public final AutoInit g = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        // The task is already complete when returned, so listeners added to it run at once on the
        // caller's thread; the real call completes later.
        return Tasks.forResult(TOKEN);
    }

    /** Token refresh: the token stays the same here. */
    public void e() {
    }

    public static final class AutoInit {
        /** Whether auto-init is on. */
        public boolean b() {
            return false;
        }
    }
}
