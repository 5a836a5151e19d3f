// Stand-in for myTarget SDK's obfuscated internal click handler (not served): only the members the
// app calls; it does no work.
package com.my.target;

public class pa {
    public void a(com.my.target.s7_2 ad, android.view.View view) { }
    public boolean a(com.my.target.x0_2 data, android.view.View.OnClickListener listener, android.view.View view, android.view.MotionEvent event) { return false; }
}
