// Stand-in for Google Sign-In's GoogleSignIn entry point (Play services not served): nobody is
// signed in, so the last signed-in account is null unless a test sets one.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** The account a test signed in with; null means not signed in. */
    public static volatile GoogleSignInAccount testAccount;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return testAccount;
    }
}
