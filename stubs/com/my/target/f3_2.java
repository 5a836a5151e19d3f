// Stand-in for myTarget SDK's obfuscated internal f3_2 (not served): holds the b_2 listener type
// the app's merged ReviewCompleteListener implements; nothing calls it here.
package com.my.target;

public class f3_2 {
    public interface b_2 {
        void a(q_2 ad, m_2 reason);
    }
}
