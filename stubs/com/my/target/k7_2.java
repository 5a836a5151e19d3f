// Stand-in for myTarget SDK's obfuscated internal class (not served): only the members the app
// calls; it does no work.
package com.my.target;

public class k7_2 {
    public void a(boolean result) { }
}
