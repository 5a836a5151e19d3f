// Stand-in for Google Sign-In's GoogleSignInOptions (Play services not served), under the
// obfuscated member names the app's code uses: n is DEFAULT_SIGN_IN; o, p, q and r are the email,
// openid, games-lite and games scopes; c scopes, d account, f id token requested, g server auth
// code requested, h force refresh token, i server client id, j hosted domain, k extensions,
// l log session id; m turns the extension list into a map.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope o = new Scope("email");
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games");
    /**
     * Holds only the profile scope; Google Sign-In's DEFAULT_SIGN_IN also requests the openid
     * scope.
     */
    public static final GoogleSignInOptions n = new GoogleSignInOptions(3,
            new ArrayList<Scope>(java.util.Collections.singletonList(new Scope("profile"))), null,
            false, false, false, null, null, new HashMap<Integer, Object>(), null);

    public final int version;
    public final ArrayList<Scope> c;
    public final Account d;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final String i;
    public final String j;
    public final ArrayList<Object> k;
    public final String l;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, Object> extensions,
                               String logSessionId) {
        this.version = version;
        this.c = new ArrayList<>(scopes);
        this.d = account;
        this.f = idTokenRequested;
        this.g = serverAuthCodeRequested;
        this.h = forceCodeForRefreshToken;
        this.i = serverClientId;
        this.j = hostedDomain;
        this.k = new ArrayList<Object>(extensions.values());
        this.l = logSessionId;
    }

    public static Map<Integer, Object> m(List<Object> extensions) {
        Map<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            // Keys by list position, so every extension is kept; Google Sign-In keys by extension
            // type, keeping one per type.
            for (int index = 0; index < extensions.size(); index++) map.put(index, extensions.get(index));
        }
        return map;
    }
}
