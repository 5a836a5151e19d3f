// Stand-in for myTarget SDK's obfuscated internal loader (not served): only the members the app's
// merged classes call; h() does nothing.
package com.my.target;

public class n4_2 {
    public void h() {
    }
}
