// Stand-in for myTarget SDK's obfuscated internal click handler (not served): only the members the
// app calls; it does no work.
package com.my.target;

public class j4_2 {
    public void a(com.my.target.y3_2 item, android.view.View view) { }
    public void b(com.my.target.y3_2 item, android.view.View view) { }
}
