// Stand-in for myTarget SDK's obfuscated internal class (not served): only the members the app
// calls; it does no work.
package com.my.target;

public class f9 {
    public static void a(android.content.Context context) { }
}
