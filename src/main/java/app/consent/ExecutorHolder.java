/*
 * Wraps one AppExecutor so it can be passed on as a plain Executor.
 */
package app.consent;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(AppExecutor executor) {
        this.executor = executor;
    }
}
