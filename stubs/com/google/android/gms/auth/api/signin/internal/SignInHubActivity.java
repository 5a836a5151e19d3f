// Stand-in for Play services' sign-in screen (not served): the user picks the device's account at
// once. Its display name and e-mail are the run settings signin.name and signin.email; the account
// is stored for GoogleSignIn and handed back in the result's extras "id", "email" and "name".
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(getIntent().getAction())) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The id is the e-mail's String hash read as unsigned, so a hash of -1 gives 4294967295,
        // unlike Play services, which returns the account's Google id.
        String email = System.getProperty("signin.email", "user@device.local");
        String name = System.getProperty("signin.name", "Device User");
        String id = Long.toString(email.hashCode() & 0xffffffffL);
        GoogleSignIn.store(this).edit().putString("id", id).putString("email", email).putString("name", name).commit();
        setResult(RESULT_OK, new Intent().putExtra("id", id).putExtra("email", email).putExtra("name", name));
        finish();
    }
}
