// Stand-in for Google Sign-In's obfuscated helper (GoogleSignIn's static calls; Play services not
// served). Nobody is ever signed in here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** GoogleSignIn.getLastSignedInAccount: null, as no one is signed in (unless a test set one). */
    public static GoogleSignInAccount a(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    /**
     * GoogleSignIn.getSignedInAccountFromIntent: the sign-in screen never runs here, so the result
     * is a failed task (status 12501, sign-in cancelled) unless a test set an account.
     */
    public static com.google.android.gms.tasks.Task<GoogleSignInAccount> b(android.content.Intent data) {
        GoogleSignInAccount account = GoogleSignIn.testAccount;
        if (account != null) return com.google.android.gms.tasks.Tasks.forResult(account);
        return com.google.android.gms.tasks.Tasks.forException(
                new com.google.android.gms.common.api.ApiException(12501, "Sign-in is not available"));
    }
}
