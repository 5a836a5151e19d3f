// Stand-in for myTarget SDK's obfuscated internal view-click handler (not served): only the members the
// app's merged click listeners call; it does no work.
package com.my.target;

public class y6 {
    public void b(android.view.View view) {
    }

    public void c(android.view.View view) {
    }
}
