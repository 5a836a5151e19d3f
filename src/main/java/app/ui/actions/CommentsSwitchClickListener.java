/*
 * Click listener chosen by type: 0 reloads the comments list, and any other value calls u on the
 * target o_2 instance. The target is held as Object and cast per type, so the type must match the
 * object passed in, or the click throws ClassCastException.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsSwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CommentsSwitchClickListener(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                // Mode 8 sends request code 8 and every other mode sends 9, with the mode itself
                // passed along.
                if (activity.currentMode == 8) {
                    activity.loadComments(activity.serverUrl, 8, activity.currentMode, activity.groupId, activity.userId, activity.pageOffset);
                } else {
                    activity.loadComments(activity.serverUrl, 9, activity.currentMode, activity.groupId, activity.userId, activity.pageOffset);
                }
                break;
            default:
                com.google.android.material.textfield.o_2 inputLayout = (com.google.android.material.textfield.o_2) target;
                inputLayout.u();
                break;
        }
    }
}
