/*
 * Two static helpers: b clears a Notification.Builder's remote input history, and c sets progress
 * with animation on.
 */
package com.my.target;

import android.app.Notification;
import android.widget.ProgressBar;

public final class V0_2 {
    public static void b(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void c(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress, true);
    }
}
