// Stand-in for Google Sign-In's GoogleSignInClient (Play services not served), under the name the
// app's code uses. No Google account exists here: signing out just completes.
package signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    public final Context context;
    /** The GoogleSignInOptions the client was made with. */
    public final Object options;
    public final Object api;
    public final Object exceptionMapper;

    public SignInClient(Activity activity, Object api, Object options, Object exceptionMapper) {
        this.context = activity;
        this.api = api;
        this.options = options;
        this.exceptionMapper = exceptionMapper;
    }

    /** Which sign-in implementation the device has; 1: none known (the no-implementation intent). */
    public int getSignInMode() {
        return 1;
    }

    /** signOut(): nobody is signed in, so it completes at once. */
    public Task<Void> d() {
        return Tasks.forResult(null);
    }

    public Task<Void> signOut() {
        return d();
    }
}
