// Stand-in for myTarget SDK's obfuscated internal la (not served): a context task that the app's
// merged MultiServiceRunnable runs; it does no work.
package com.my.target;

public class la {
    public void a(android.content.Context context) {
    }
}
