/*
 * Click listener whose kind picks the action. Kind 0 opens a feed post's content in a mode derived
 * from its layoutType, kind 1 opens a group message's comments, and any other kind passes a menu
 * action and the clicked view to first. For kinds 0 and 1, first is the list adapter and second is
 * the clicked item.
 */
package app.click.listeners;

import android.view.View;

import com.my.target.common.menu.MenuAction;
import com.my.target.g_2;


import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public FeedClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
                case 0:
                    Feed_Posts_List_Activity.PostsAdapter feedHolder = (Feed_Posts_List_Activity.PostsAdapter)first;
                    Feed_Posts_List_Activity.Post postData = (Feed_Posts_List_Activity.Post) second;

                    feedHolder.getClass();
                    // Mode by layout: 3 gives 2; 4, 5, 7 or 8 gives 3; any other layout, e.g. 6,
                    // gives 4.
                    if (postData.layoutType == 3) {
                        Feed_Posts_List_Activity.openContent(feedHolder.activity, postData.messageId,2, postData.layoutType, postData.blurStatus, postData.mediaServer, postData.videoStatus);
                    } else if (postData.layoutType == 4 || postData.layoutType == 5 || postData.layoutType == 7 || postData.layoutType == 8) {
                        Feed_Posts_List_Activity.openContent(feedHolder.activity, postData.messageId,3, postData.layoutType, postData.blurStatus, postData.mediaServer, postData.videoStatus);
                    } else {
                        Feed_Posts_List_Activity.openContent(feedHolder.activity, postData.messageId,4, postData.layoutType, postData.blurStatus, postData.mediaServer, postData.videoStatus);
                    }
                    break;
                case 1:
                    Group_Messages_List_Activity.MessageAdapter groupHolder = (Group_Messages_List_Activity.MessageAdapter)first;

                    groupHolder.getClass();
                    // The id is turned into a String before openComments is called on the
                    // adapter's activity.
                    String currentId = String.valueOf(((Group_Messages_List_Activity.MessageItem) second).id);
                    groupHolder.activity.openComments(currentId);
                    break;
                default:
                    ((g_2) first).a((MenuAction) second, v);
                }
            }
}
