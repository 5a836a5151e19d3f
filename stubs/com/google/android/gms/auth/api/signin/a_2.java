// Stand-in for Google Sign-In's obfuscated helper (GoogleSignIn's static calls; Play services not
// served): the stored account, and the account that the sign-in screen stand-in answered with.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class a_2 {
    private a_2() {
    }

    /** GoogleSignIn.getLastSignedInAccount. */
    public static GoogleSignInAccount a(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    /**
     * GoogleSignIn.getSignedInAccountFromIntent: the account in the sign-in screen's answer, or a
     * failed task (status 12501, sign-in cancelled) when the answer holds none.
     */
    public static com.google.android.gms.tasks.Task<GoogleSignInAccount> b(Intent data) {
        // Gives status 12501 for a null intent too; Google Sign-In reports an internal error when
        // the intent holds no result.
        if (data == null || data.getStringExtra("email") == null) {
            return com.google.android.gms.tasks.Tasks.forException(
                    new com.google.android.gms.common.api.ApiException(12501, "Sign-in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount();
        account.c = data.getStringExtra("id");
        account.f = data.getStringExtra("email");
        account.g = data.getStringExtra("name");
        return com.google.android.gms.tasks.Tasks.forResult(account);
    }
}
