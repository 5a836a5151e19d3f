// Stand-in for myTarget SDK's obfuscated banner-click handler (not served): a(view, index) is told
// a banner was clicked; it does no work.
package com.my.target;

public class i8 {
    public void a(android.view.View view, int index) {
    }

    public void a(android.view.View view) {
    }

    public void b(android.view.View view) {
    }

    public void c(android.view.View view) {
    }

    public void f() {
    }
}
