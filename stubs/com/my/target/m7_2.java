// Stand-in for myTarget SDK's obfuscated internal class (not served): only the members the app
// calls; it does no work.
package com.my.target;

public class m7_2 {
    public static void a(com.my.target.s7_2 ad, android.view.View view) { }
}
