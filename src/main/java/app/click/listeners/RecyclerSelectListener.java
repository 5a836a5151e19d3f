/*
 * Handles a click on an adapter item, chosen by kind. Kind 0 opens a feed post: layout 4 gives
 * option 4, layouts 5, 6, 8 and 9 give option 5, and any other layout gives 6. Any other kind
 * opens the comments of the clicked group message through its activity's openComments.
 */
package app.click.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Adapter click: opens a feed post or the comments of a group message. */
public final class RecyclerSelectListener implements View.OnClickListener {
    /**
     * Value 0 selects the feed-post branch; any other value selects the group-message branch.
     */
    public final int kind;

    /**
     * Must be a PostsAdapter for kind 0 and a MessageAdapter otherwise, matching the casts in
     * onClick.
     */
    public final RecyclerView.Adapter holder;
    public final Object item;

    public RecyclerSelectListener(RecyclerView.Adapter holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0: {
                final Feed_Posts_List_Activity.PostsAdapter parent = (Feed_Posts_List_Activity.PostsAdapter) holder;
                final Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) item;

                int cls = post.layoutType;

                // Layout 4 gives option 4. Layouts 5, 6, 8 and 9 give 5. Any other layout, such as
                // 7, gives 6.
                if (cls == 4) {
                    Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 4, cls, post.blurStatus, post.mediaServer, post.videoStatus);
                } else if (cls != 5
                        && cls != 6
                        && cls != 8
                        && cls != 9) {
                    Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 6, cls, post.blurStatus, post.mediaServer, post.videoStatus);
                } else {
                    Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 5, cls, post.blurStatus, post.mediaServer, post.videoStatus);
                }
                return;
            }

            default: {
                final Group_Messages_List_Activity.MessageAdapter parent = (Group_Messages_List_Activity.MessageAdapter) holder;
                final Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem) item;

                // String.valueOf returns "null" for a null id instead of throwing, so openComments
                // then receives the text "null".
                final String messageId = String.valueOf(message.id);

                parent.activity.openComments(messageId);
            }
        }
    }
}
