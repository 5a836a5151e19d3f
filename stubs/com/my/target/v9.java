// Stand-in for myTarget SDK's obfuscated internal v9 (not served): the receiver of a loader's
// result that the app's merged CompleteListener forwards to; it does nothing with it.
package com.my.target;

public class v9 {
    public void a(y9 ad, m_2 reason) {
    }
}
