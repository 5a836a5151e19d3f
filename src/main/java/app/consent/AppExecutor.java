/*
 * Executor that hands each task to a Handler on the main looper, so tasks run later on the UI
 * thread in the order they were posted.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executor that runs tasks on the main (UI) thread. */
public final class AppExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // post returns at once, and the task never runs inline on the calling thread, even when
        // called from the UI thread.
        handler.post(command);
    }
}
