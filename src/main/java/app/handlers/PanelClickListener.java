/*
 * Click listener that, for action 0, calls startBackgroundTask on the main activity and opens the
 * profile of its selectedUserId. For any other action it reloads the group comment list with mode
 * argument 2 and the screen's current settings. The host must be the activity type its action
 * expects, or the cast throws.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity host;

    public PanelClickListener(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity host = this.host;

        switch (action) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) host;

                mainActivity.startBackgroundTask();
                mainActivity.openProfile(mainActivity.selectedUserId);
                break;
            }

            default: {
                Group_Comments_List_Activity groupComments = (Group_Comments_List_Activity) host;

                groupComments.reloadComments(groupComments.groupId, 2, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                break;
            }
        }
    }
}
