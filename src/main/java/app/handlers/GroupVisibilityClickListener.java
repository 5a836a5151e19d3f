/*
 * Click listener that, for action 0, queues an ActivityTask with code 1 on the main activity's UI
 * thread, and for any other action reloads the group comment list. In the reload branch the mode
 * argument is chosen from the current view mode, and every other list setting passes through
 * unchanged.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tasks.ActivityTask;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class GroupVisibilityClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity host;

    public GroupVisibilityClickListener(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity host = this.host;

        switch (action) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) host;
                mainActivity.runOnUiThread(new ActivityTask(mainActivity, 1));
                break;

            default: {
                Group_Comments_List_Activity groupComments = (Group_Comments_List_Activity) host;

                // View mode 4 maps to 3; modes 5, 6, 8 and 9 map to 4; every other value, 7
                // included, maps to 5.
                if (groupComments.viewMode == 4) {
                    groupComments.reloadComments(groupComments.groupId, 3, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                } else if (groupComments.viewMode == 5 || groupComments.viewMode == 6 || groupComments.viewMode == 8 || groupComments.viewMode == 9) {
                    groupComments.reloadComments(groupComments.groupId, 4, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                } else {
                    groupComments.reloadComments(groupComments.groupId, 5, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                }
                break;
            }

        }
    }
}
