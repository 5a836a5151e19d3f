// Stand-in for myTarget SDK's obfuscated internal class (not served): only the members the app
// calls; it does no work.
package com.my.target;

public class o2_2 {
    public static void a(java.util.concurrent.CountDownLatch latch, boolean result) { }
    public void b() { }

    public static interface b_2 {
        void a(boolean result);
    }
}
