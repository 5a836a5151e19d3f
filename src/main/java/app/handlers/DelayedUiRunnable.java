/*
 * Blocks its calling thread during the optional wait, so it has to run on a worker thread. Only
 * the final UiUpdateTask, with action 0, touches the UI.
 */
package app.handlers;

import tat.example.ildar.seer.Main_Activity;

// Ставит UiUpdateTask в очередь UI-потока, при необходимости после паузы в 4 секунды.
public final class DelayedUiRunnable implements Runnable {

    public final Main_Activity activity;
    public final boolean skipDelay;

    public DelayedUiRunnable(Main_Activity activity, boolean skipDelay) {
        this.activity = activity;
        this.skipDelay = skipDelay;
    }

    @Override
    public final void run() {
        Main_Activity act = activity;

        if (!skipDelay) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and restores the thread's interrupt flag. The
                // UI task is still posted afterwards.
                java.lang.Thread.currentThread().interrupt();
            }
        }

        act.runOnUiThread(new UiUpdateTask(act, 0));
    }
}
