/*
 * Runnable whose task number picks an action on an outer object cast per task. Task 0 reaches the
 * main screen through a sheet state listener, updates its marker and clears its info views. Task 1
 * hides a progress view reached through a group-create check callback. Any other task passes the
 * object to another component.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainTaskRunnable implements Runnable {
    public final Object outer;
    public final int task;

    public MainTaskRunnable(Object outer, int task) {
        this.task = task;
        this.outer = outer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentTask = this.task;
        Object target = this.outer;
        switch (currentTask) {
            case 0:
                tat.example.ildar.seer.SheetStateListener sheetStateListener = (tat.example.ildar.seer.SheetStateListener) target;
                sheetStateListener.getClass();
                Main_Activity main_Activity = sheetStateListener.activity;
                main_Activity.updateMarker();
                Main_Activity.clearInfoViews(main_Activity);
                return;
            case 1:
                tat.example.ildar.seer.groups.GroupCreateCheckCallback groupCreateCheckCallback = (tat.example.ildar.seer.groups.GroupCreateCheckCallback) target;
                // INVISIBLE hides the progress view but keeps its layout space, unlike GONE.
                groupCreateCheckCallback.owner.outer.progressView.setVisibility(View.INVISIBLE);
                return;
            default:
                com.my.tracker.obfuscated.w_2.b((com.my.tracker.obfuscated.w_2) target);
                return;
        }
    }
}
