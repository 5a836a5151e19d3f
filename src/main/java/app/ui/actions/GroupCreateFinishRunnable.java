/*
 * Closes Group_Create_Message_Activity with RESULT_OK and an intent whose "updatemessage" extra
 * holds the text "true" or "false", taken from the success flag given at construction.
 */
package app.ui.actions;

import android.content.Intent;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class GroupCreateFinishRunnable implements Runnable {
    public final Group_Create_Message_Activity activity;
    public final boolean success;
    public GroupCreateFinishRunnable(Group_Create_Message_Activity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Group_Create_Message_Activity group_Create_Message_Activity = this.activity;
        group_Create_Message_Activity.getClass();
        Intent intent = new Intent(group_Create_Message_Activity, Group_Messages_List_Activity.class);
        // The extra is a string, not a boolean, so the receiver has to read it as a string.
        if (this.success) {
            intent.putExtra("updatemessage", "true");
        } else {
            intent.putExtra("updatemessage", "false");
        }
        // setResult is called before finish so the result reaches the calling activity.
        group_Create_Message_Activity.setResult(-1, intent);
        group_Create_Message_Activity.finish();
    }
}
