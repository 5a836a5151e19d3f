// Stand-in for Firebase Messaging's obfuscated service-connection holder N_2 (not served): only its
// pending-request type a_2 (the intent sent and the task completed when it is handled) is used.
package m4;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class N_2 {
    public static class a_2 {
        public final Intent a;
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

        public a_2(Intent intent) {
            this.a = intent;
        }
    }
}
