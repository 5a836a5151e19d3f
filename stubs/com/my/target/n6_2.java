// Stand-in for myTarget SDK's obfuscated internal class (not served): only the members the app
// calls; it does no work.
package com.my.target;

public class n6_2 {
    public void a(android.widget.ProgressBar progressBar) { }
    public void b(com.my.target.k_2 state) { }
}
