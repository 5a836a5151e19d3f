package actions;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupCreateCheckCallback;
import tat.example.ildar.seer.groups.Group_Create_Activity;

/**
 * Last step of creating a group with an image: hides the progress bar, thanks the user and closes
 * the screen; the groups list reloads on return. The kind is kept as the caller passes it.
 */
public final class CreateSuccessRunnable implements Runnable {
    public final GroupCreateCheckCallback callback;
    public final int kind;

    public CreateSuccessRunnable(GroupCreateCheckCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Group_Create_Activity activity = callback.owner.activity;
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.showMessage(activity.getResources().getString(R.string.data_saved_thank_you));
        activity.isBusy = false;
        activity.finish();
    }
}
