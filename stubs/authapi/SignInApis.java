// Stand-in for Google Sign-In's API key objects (Auth.GOOGLE_SIGN_IN_API; Play services not served).
package authapi;

public final class SignInApis {
    /** The Google Sign-In API, passed to SignInClient. */
    public static final Object SIGN_IN = new Object();

    private SignInApis() {
    }
}
