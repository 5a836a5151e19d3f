/*
 * Click listener whose behavior is fixed by the action code given at construction: action 0 treats
 * the host as Main_Activity and queues a MainUiRunnable with code 0 on its UI thread, while any
 * other code treats the host as Group_Comments_List_Activity and reloads its comments with mode
 * argument 4, passing on the screen's current group, view mode, filter, query and flag unchanged.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final FragmentActivity host;
    public final int action;

    public ActivityActionClickListener(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity host = this.host;

        switch (action) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) host;
                mainActivity.runOnUiThread(new MainUiRunnable(mainActivity, 0));
                break;
            default:
                Group_Comments_List_Activity groupComments = (Group_Comments_List_Activity) host;
                groupComments.reloadComments(groupComments.groupId, 4, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                break;
        }
    }
}
