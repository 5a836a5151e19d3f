// Stand-in for myTarget's internal task runner (an obfuscated SDK internal), under the name the
// app's merged handlers use: an executor that runs the SDK's work.
package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskRunner {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
