// Stand-in for myTarget SDK's obfuscated internal ya (not served): a step the app's merged
// ViewUpdateRunnable runs on it; it does no work.
package com.my.target;

public class ya {
    public void a() {
    }
}
