// Stand-in for Google Sign-In's GoogleSignInAccount (Play services not served): the signed-in
// account; the fields are the ones the app's code reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    /** The account id. */
    public String c;
    /** The e-mail address. */
    public String f;
    /** The display name. */
    public String g;
    public Uri photoUrl;

    public String getEmail() {
        return f;
    }

    public String getId() {
        return c;
    }
}
