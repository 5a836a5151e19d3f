// Stand-in for myTarget SDK's obfuscated internal r0_2 (not served): only its listener
// interface a_2, which the app's merged ProfileResultListener implements.
package com.my.target;

public class r0_2 {
    public interface a_2 {
        void a();
    }
}
