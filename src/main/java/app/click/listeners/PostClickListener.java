/*
 * Click listener for a post item in either the feed or a group message list, chosen by kind. Kind
 * 0 opens the feed post's content in a mode picked by layoutType. Any other kind opens a group
 * message's comments, unless the message has postType 1. Unlike the other listeners here, its
 * constructor takes kind as the last argument.
 */
package app.click.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class PostClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to the feed or the group adapter type according to kind; a mismatch throws
     * ClassCastException on click.
     */
    public final RecyclerView.Adapter target;
    public final Object payload;

    public PostClickListener(RecyclerView.Adapter target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;

    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Feed_Posts_List_Activity.PostsAdapter feedHolder = (Feed_Posts_List_Activity.PostsAdapter) target;
                feedHolder.getClass();
                Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) payload;

                // Layout 7 gives mode 5, layout 8 gives mode 6, and any other layout, e.g. 3,
                // gives mode 7.
                if (post.layoutType == 7) {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, post.messageId,5, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
                } else if (post.layoutType == 8) {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, post.messageId,6, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
                } else {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, post.messageId,7, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
                }
                break;
            default:
                Group_Messages_List_Activity.MessageAdapter groupHolder = (Group_Messages_List_Activity.MessageAdapter)target;
                groupHolder.getClass();
                Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem) payload;

                // Items with postType 1 ignore the click.
                if (message.postType != 1) {
                    String currentId = String.valueOf(message.id);
                    groupHolder.activity.openComments(currentId);
                }
                break;
        }
    }
}
