// Stand-in for myTarget SDK's obfuscated internal initializer (not served): only the members the app's
// merged classes call; a(context) does nothing.
package com.my.target;

public class t4_2 {
    public void a(android.content.Context context) {
    }
}
