// Stand-in for Google Sign-In's GoogleSignInClient (Play services not served), under the name the
// app's code uses: the device's sign-in screen is the stand-in SignInHubActivity; signing out forgets
// the stored account.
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

    /** Which sign-in implementation the device has; 4: Play services' own sign-in screen. */
    public int getSignInMode() {
        // A fixed value here; the real client picks its mode from Play services' availability on
        // the device.
        return 4;
    }

    /** signOut(): the stored account is forgotten. */
    public Task<Void> d() {
        com.google.android.gms.auth.api.signin.GoogleSignIn.store(context).edit().clear().commit();
        return Tasks.forResult(null);
    }

    public Task<Void> signOut() {
        return d();
    }
}
