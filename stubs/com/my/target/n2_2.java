// Stand-in for myTarget SDK's obfuscated internal decorated file loader (not served): only the members the app's
// merged classes call; it loads nothing.
package com.my.target;

public class n2_2 {
    public void a(String url, f5_2.a_2 values, android.content.Context context) {
    }
}
