/*
 * Adds one follower row to the followers activity's static list and refreshes its list view, with
 * the activity's direction field deciding how. Direction 0 empties the list on the first row while
 * refreshing is false. Direction 1 appends while keeping the scroll position. Each instance
 * carries one row plus its index in the batch, the batch size and a total. The last row of a batch
 * stores that total as the next start id.
 */
package app.ui.actions;

import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

public final class FollowersAddRunnable implements Runnable {
    public final Group_Followers_List_Activity activity;
    public final int count;
    public final int index;
    public final String name;
    public final String title;
    public final int total;
    public final String url;

    public FollowersAddRunnable(Group_Followers_List_Activity group_Followers_List_Activity, String str, String str2, String str3, int i, int i2, int i3) {
        this.activity = group_Followers_List_Activity;
        this.name = str;
        this.title = str2;
        this.url = str3;
        this.index = i;
        this.count = i2;
        this.total = i3;
    }

    @Override
    public final void run() {
        Group_Followers_List_Activity group_Followers_List_Activity = this.activity;
        if (group_Followers_List_Activity.direction == 0) {
            // The refreshing flag makes only the first row after it was false clear the list. This
            // class never sets the flag back to false.
            if (!group_Followers_List_Activity.refreshing) {
                group_Followers_List_Activity.refreshing = true;
                Group_Followers_List_Activity.followers.clear();
                group_Followers_List_Activity.listView.setAdapter(group_Followers_List_Activity.adapter);
            }
            Group_Followers_List_Activity.followers.add(new Group_Followers_List_Activity.GroupFollowerData(this.name, this.title, this.url));
            group_Followers_List_Activity.listView.setAdapter(group_Followers_List_Activity.adapter);
        } else if (group_Followers_List_Activity.direction == 1) {
            // The first row of an appended batch saves the first visible position in pendingCount,
            // and the last row restores it. This returns the view to where it was after the
            // repeated setAdapter calls.
            if (this.index == 0) {
                group_Followers_List_Activity.pendingCount = group_Followers_List_Activity.listView.getFirstVisiblePosition();
            }
            Group_Followers_List_Activity.followers.add(new Group_Followers_List_Activity.GroupFollowerData(this.name, this.title, this.url));
            group_Followers_List_Activity.listView.setAdapter(group_Followers_List_Activity.adapter);
            // With count 5, rows with index 0 to 4 arrive and the selection is restored at index
            // 4. A count of 0 never matches any index.
            if (this.index == this.count - 1) {
                group_Followers_List_Activity.listView.setSelection(group_Followers_List_Activity.pendingCount);
            }
        }
        // Every direction except 2, including values that added no row, records the total once the
        // last row arrives; a total of 40 makes startMessageId "40".
        if (group_Followers_List_Activity.direction != 2) {
            if (this.index == this.count - 1) {
                group_Followers_List_Activity.startMessageId = String.valueOf(this.total);
            }
        }
    }
}
