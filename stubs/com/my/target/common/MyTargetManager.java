// Stand-in for myTarget SDK's MyTargetManager (not served): the static initialisation step the
// app's merged ProgressDialogRunnable calls; nothing is initialised, no ads are served.
package com.my.target.common;

public final class MyTargetManager {
    public static void a(android.content.Context context) {
    }
}
