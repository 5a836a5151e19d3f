// Stand-in for Google Sign-In's GoogleSignIn entry point (Play services not served): the account
// that the sign-in screen stand-in (internal.SignInHubActivity) signed in on this device, kept until
// sign-out; null when nobody is signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        if (!store.contains("email")) return null;
        // Fills only id, email and name; Google Sign-In's account also carries a photo, tokens and
        // granted scopes.
        GoogleSignInAccount account = new GoogleSignInAccount();
        account.c = store.getString("id", null);
        account.f = store.getString("email", null);
        account.g = store.getString("name", null);
        return account;
    }

    /** Where a device keeps its signed-in account: one store per Android id. */
    public static SharedPreferences store(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return context.getApplicationContext().getSharedPreferences("signin." + device, Context.MODE_PRIVATE);
    }
}
