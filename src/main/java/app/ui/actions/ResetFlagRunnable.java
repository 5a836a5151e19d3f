/*
 * Runnable that sets loadFlag to 1 on the object reached through the callback's holder and its
 * outer reference.
 */
package app.ui.actions;

import tat.example.ildar.seer.groups.GroupCheckCallback;

public final class ResetFlagRunnable implements Runnable {
    public final GroupCheckCallback holder;

    public ResetFlagRunnable(GroupCheckCallback holder) { this.holder = holder; }

    @Override
    public final void run() {
        holder.holder.outer.loadFlag = 1;
    }
}
