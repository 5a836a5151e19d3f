// Stand-in for Google Sign-In's internal sign-in intent helper (Play services not served), under the
// name the app's code uses: builds the intent of the sign-in screen (the stand-in SignInHubActivity).
package signinimpl;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    /** The helper's log, as the app's code writes to it. */
    public static final Logger logger = new Logger();

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        // Ignores options, which the real helper packs into the intent's extras.
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class);
        return intent;
    }

    public static final class Logger {
        public void log(String message, Object[] args) {
            android.util.Log.d("SignInIntents", message);
        }
    }
}
