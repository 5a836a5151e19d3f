/*
 * Click listener that opens a post's content in the feed (kind 0) or in a group message list (any
 * other kind). The mode passed to openContent is picked from the item's layoutType. target and
 * payload are cast to the adapter and item types that match kind, so a mismatch throws
 * ClassCastException on click.
 */
package app.click.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class PostMoreClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter target;
    public final Object payload;

    public PostMoreClickListener(RecyclerView.Adapter target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Feed_Posts_List_Activity.PostsAdapter feedHolder = (Feed_Posts_List_Activity.PostsAdapter) this.target;
                feedHolder.getClass();
                Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) this.payload;

                // Layouts 5 and 8 open with mode 5; all others, e.g. 4 or 7, open with mode 6.
                if (post.layoutType != 5 && post.layoutType != 8) {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, post.messageId, 6, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
                } else {
                    Feed_Posts_List_Activity.openContent(feedHolder.activity, post.messageId, 5, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
                }
                break;
            default:
                Group_Messages_List_Activity.MessageAdapter groupHolder = (Group_Messages_List_Activity.MessageAdapter)this.target;
                groupHolder.getClass();
                Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem) this.payload;

                // Group messages use the group activity's own openContent: layout 8 gives mode 7,
                // and any other layout gives mode 8.
                if (message.layoutType == 8) {
                    Group_Messages_List_Activity.openContent(groupHolder.activity, message.id, 7, message.layoutType, message.blurStatus, message.mediaServer, message.videoStatus);
                } else {
                    Group_Messages_List_Activity.openContent(groupHolder.activity, message.id, 8, message.layoutType, message.blurStatus, message.mediaServer, message.videoStatus);
                }
                break;
        }
    }
}
