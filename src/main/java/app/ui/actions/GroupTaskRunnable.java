/*
 * Runnable with three jobs chosen by type, each casting the Object target to its own class. Type 0
 * fills a group edit screen's name and description and loads the group's small avatar with
 * Picasso. Type 1 hides a loading view reached through a callback's owner chain, and any other
 * value reads followed group ids from preferences into an int array.
 */
package app.ui.actions;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import com.squareup.picasso.Picasso;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.GroupCreateCheckCallback;
import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class GroupTaskRunnable implements Runnable {
    public final Object target;
    public final int type;

    public GroupTaskRunnable(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Group_Change_Activity activity = (Group_Change_Activity) target;
                activity.nameEdit.setText(activity.stringOne);
                activity.descriptionEdit.setText(activity.stringTwo);
                // The avatar URL is the server URL, the fixed path, the group id and a .jpg
                // suffix, so id 17 gives serverUrl + "images/groups/avatars/small/17.jpg".
                Picasso.get().load(activity.serverUrl + "images/groups/avatars/small/" + activity.groupIdCopy + ".jpg").into(activity.imageView, new ImageLoadCallback());
                break;
            case 1:
                GroupCreateCheckCallback cb = (GroupCreateCheckCallback) target;
                cb.owner.outer.loadingView.setVisibility(View.INVISIBLE);
                break;
            default:
                Groups_List_Activity groupsActivity = (Groups_List_Activity) target;
                // When the key is absent, the existing groupIds array is left as it was.
                if (groupsActivity.prefs.contains("followgroupid")) {
                    Set<String> stringSet = groupsActivity.prefs.getStringSet("followgroupid", new HashSet<String>());
                    // An empty stored set gives a zero-length array. The set's iteration order
                    // decides the array order, and a non-numeric entry throws
                    // NumberFormatException partway through the fill.
                    groupsActivity.groupIds = new int[stringSet.size()];
                    int i = 0;
                    for (String stringValue : stringSet)
                        groupsActivity.groupIds[i++] = Integer.parseInt(stringValue);
                }
                break;
        }
    }
}
