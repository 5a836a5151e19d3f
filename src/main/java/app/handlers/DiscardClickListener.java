package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * The discard button of the new group post screen: leaves as the back key does, so the started
 * post is deleted on the server and the screen closes. The kind is kept as the caller passes it.
 */
public final class DiscardClickListener implements View.OnClickListener {
    public final Group_Create_Message_Activity activity;
    public final int kind;

    public DiscardClickListener(Group_Create_Message_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
