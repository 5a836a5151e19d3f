// Stand-in for myTarget SDK's obfuscated internal task (not served): only the member the app's merged
// runnable calls; it does no work.
package com.my.target;

public class y8 {
    public void b() {
    }
}
