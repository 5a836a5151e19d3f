// Stand-in for myTarget SDK's obfuscated internal bb (not served): a step the app's merged
// ShareRunnable and PlayServicesResultListener run on it; it does no work.
package com.my.target;

public class bb {
    public void a(boolean value) {
    }

    public void b() {
    }
}
