// Stand-in for myTarget SDK's obfuscated internal b5_2 (not served): a context step the app's
// merged TextSetRunnable runs on it; it does no work.
package com.my.target;

public class b5_2 {
    public void a(android.content.Context context) {
    }
}
