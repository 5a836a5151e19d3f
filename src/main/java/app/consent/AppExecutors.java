/*
 * Holds one shared AppExecutor. The private constructor keeps the holder itself from being
 * instantiated.
 */
package app.consent;

/** The app's shared executors: instance runs work on the main thread. */
public final class AppExecutors {
    public static final AppExecutor instance = new AppExecutor();

    private AppExecutors() {
    }
}
