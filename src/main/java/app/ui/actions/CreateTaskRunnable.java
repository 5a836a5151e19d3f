/*
 * Runs one of three actions chosen by the action code: hiding the progress bar behind a
 * group-change submit callback, reporting a rejected group name during group creation, or
 * dismissing a progress dialog. Each case casts the target without checking, so the target's
 * runtime type must match the code.
 */
package app.ui.actions;

import android.view.View;
import app.handlers.MainTaskRunnable;

import android.app.ProgressDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupChangeSubmitCallback;
import tat.example.ildar.seer.groups.GroupCreateCheckCallback;
import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class CreateTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public CreateTaskRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((GroupChangeSubmitCallback) this.target).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                // Code 1 shows the name-not-available message and queues MainTaskRunnable action 1
                // on the UI thread. It then clears the activity's submitting flag before closing
                // the activity.
                GroupCreateCheckCallback groupCreateCheckCallback = (GroupCreateCheckCallback) this.target;
                Group_Create_Activity.GroupCreateCheckHandler groupCreateCheckHandler = groupCreateCheckCallback.owner;
                Group_Create_Activity group_Create_Activity = groupCreateCheckHandler.outer;
                group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.group_name_not_available));
                groupCreateCheckHandler.outer.runOnUiThread(new MainTaskRunnable(groupCreateCheckCallback, 1));
                groupCreateCheckHandler.outer.submitting = false;
                groupCreateCheckHandler.outer.finish();
                return;
            default:
                ProgressDialog progressDialog = (ProgressDialog) this.target;
                // Every code other than 0 and 1 reaches the dialog branch, and a null dialog
                // leaves it with nothing done.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
