/*
 * Appends a "#" to the message input when clicked, schedules a follow-up runnable on the input 250
 * ms later, and moves the cursor to the end of the new text.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class HashtagButtonClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Group_Create_Message_Activity gm = this.activity;
        // An empty input schedules UiActionRunnable and a non-empty one schedules
        // DeferredUiRunnable; for example, "hi" becomes "hi#" and setSelection(3) puts the cursor
        // after the "#".
        if (gm.messageInput.getText().toString().length() == 0) {
            gm.messageInput.setText("#");
            gm.messageInput.postDelayed(new UiActionRunnable(gm, 0), 250L);
        } else {
            String tx = gm.messageInput.getText().toString();
            gm.messageInput.postDelayed(new DeferredUiRunnable(gm, 0), 250L);
            tx = tx + "#";
            gm.messageInput.setText(tx);
        }
        int n = gm.messageInput.getText().length();
        gm.messageInput.setSelection(n);
    }

    public final Group_Create_Message_Activity activity;

    public HashtagButtonClickListener(Group_Create_Message_Activity group_Create_Message_Activity) {
        this.activity = group_Create_Message_Activity;
    }
}
