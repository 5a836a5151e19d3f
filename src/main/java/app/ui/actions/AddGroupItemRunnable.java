/*
 * Appends one group row to the shared static group list for each runnable a loader posts, and
 * records the last row's values when the final index arrives. Rows at index 0 through total-1 must
 * run in order, because the first and last indices drive the scroll save and restore and the final
 * bookkeeping.
 */
package app.ui.actions;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class AddGroupItemRunnable implements Runnable {
    public final int x;
    public final int y;
    public final Groups_List_Activity activity;
    public final String title;
    public final String info;
    public final int index;
    public final int total;

    public AddGroupItemRunnable(Groups_List_Activity activity, int x, int y, String title, String info, int index, int total) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.title = title;
        this.info = info;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        Groups_List_Activity activity = this.activity;
        // Negative ids and counts become "0", so x = -1 gives id "0" while x = 42 gives "42".
        String id = (x < 0) ? "0" : String.valueOf(x);
        String count = (y >= 0) ? String.valueOf(y) : "0";
        if (activity.upOrDown == 0) {
            // Only the first row after dataLoaded is false clears the list, so older rows are
            // dropped once and later rows pile up.
            if (!activity.dataLoaded) {
                activity.dataLoaded = true;
                Groups_List_Activity.groupList.clear();
                activity.groupListView.setAdapter(activity.adapter);
            }
            Groups_List_Activity.groupList.add(new Groups_List_Activity.GroupItem(title, info, id));
            activity.groupListView.setAdapter(activity.adapter);
        } else if (activity.upOrDown == 1) {
            // Setting the adapter again resets the scroll, so at index 0 the visible position is
            // saved before any row is added, and it is restored only after the last one; with
            // total 3 it is saved at index 0 and restored at index 2.
            if (index == 0)
                activity.pendingCount = activity.groupListView.getFirstVisiblePosition();
            Groups_List_Activity.groupList.add(new Groups_List_Activity.GroupItem(title, info, id));
            activity.groupListView.setAdapter(activity.adapter);
            if (index == total - 1)
                activity.groupListView.setSelection(activity.pendingCount);
        }
        // This runs for any upOrDown value, even one that added no row.
        if (index == total - 1) {
            activity.lastGroupId = title;
            activity.lastGroupCount = count;
        }
    }
}
