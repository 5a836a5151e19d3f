// Stand-in for myTarget SDK's obfuscated internal q8 (not served): a view-click receiver that the
// app's merged MenuActionClickListener calls; it does no work.
package com.my.target;

public class q8 {
    public void a(android.view.View view) {
    }
}
