// Stand-in for Google Sign-In's obfuscated helper (GoogleSignIn's static calls; Play services not
// served). Nobody is ever signed in here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** GoogleSignIn.getLastSignedInAccount: always null, as no one is signed in. */
    public static GoogleSignInAccount a(Context context) {
        return null;
    }
}
