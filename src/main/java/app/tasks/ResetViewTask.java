/*
 * Hides one progress bar when run, normally posted to the UI thread once an upload ends.
 */
package app.tasks;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides an upload slot's progress bar once its upload ended (on the UI thread). The kind is kept
 * as the caller passes it.
 */
public final class ResetViewTask implements Runnable {
    public final ProgressBar progressBar;
    public final int kind;

    public ResetViewTask(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        // INVISIBLE keeps the slot's size, so the surrounding layout stays put.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
