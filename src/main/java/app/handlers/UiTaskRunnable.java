package app.handlers;

import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Mode 0 (tell friends): the system share sheet with a text about the app.
 */
public final class UiTaskRunnable implements Runnable {
    public final Main_Activity activity;
    public final int mode;

    public UiTaskRunnable(Main_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name_in));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
