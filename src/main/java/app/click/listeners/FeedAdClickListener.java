/*
 * Click listener whose kind picks the action. Kind 0 opens a feed post's content in a mode derived
 * from its layoutType, kind 1 opens the comments of a group message, and any other kind forwards
 * the click and view to an SDK class. For kinds 0 and 1, first is the list adapter and second is
 * the clicked item.
 */
package app.click.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.f9;
import com.yandex.mobile.ads.impl.tv;


import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class FeedAdClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public FeedAdClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Feed_Posts_List_Activity.PostsAdapter feedHolder = (Feed_Posts_List_Activity.PostsAdapter)this.first;
                Feed_Posts_List_Activity.Post postData = (Feed_Posts_List_Activity.Post) this.second;

                feedHolder.getClass();
                // Mode by layout: 3 gives 3; 4, 5, 7 or 8 gives 4; any other, e.g. 1, gives 5.
                // Each is one higher than the mode FeedClickListener passes for the same layout.
                if (postData.layoutType == 3) {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, postData.messageId,3, postData.layoutType, postData.blurStatus, postData.mediaServer, postData.videoStatus);
                } else if (postData.layoutType == 4 || postData.layoutType == 5 || postData.layoutType == 7 || postData.layoutType == 8) {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, postData.messageId,4, postData.layoutType, postData.blurStatus, postData.mediaServer, postData.videoStatus);
                } else {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, postData.messageId,5, postData.layoutType, postData.blurStatus, postData.mediaServer, postData.videoStatus);
                }
                break;
            case 1:
                Group_Messages_List_Activity.MessageAdapter groupHolder = (Group_Messages_List_Activity.MessageAdapter)first;

                groupHolder.getClass();
                // The message id is converted with String.valueOf because openComments receives it
                // as text.
                String currentId = String.valueOf(((Group_Messages_List_Activity.MessageItem) second).id);
                groupHolder.activity.openComments(currentId);
                break;
            default:
                f9.b((f9)this.first, (tv.a_2)this.second, v);
        }
    }
}
