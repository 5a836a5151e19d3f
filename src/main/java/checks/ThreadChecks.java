/*
 * Compares the main looper's thread with the current thread by identity and throws with the
 * caller's message when they differ; ensureMainThread only delegates, so both methods behave
 * identically.
 */
package checks;

import android.os.Looper;

/** Checks that a call is made on the main (UI) thread. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws IllegalStateException with the message when not on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(message);
        }
    }

    /** Same as checkMainThread. */
    public static void ensureMainThread(String message) {
        checkMainThread(message);
    }
}
