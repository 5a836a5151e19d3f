/*
 * Opens the clicked item with an option chosen from its layoutType. Kind 0 treats the item as a
 * feed post: layouts 6 and 9 give option 6 and any other layout gives 7. Any other kind treats it
 * as a group message: layout 7 gives 6, layout 8 gives 7 and any other layout gives 8. Each call
 * passes the item's id, layout type, blur status, media server and video status to the matching
 * activity's openContent.
 */
package app.click.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Adapter click: opens a feed post or group message with an option chosen by its type. */
public final class RecyclerSecondaryListener implements View.OnClickListener {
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

    /**
     * kind comes last in the constructor's arguments but first among the fields.
     */
    public RecyclerSecondaryListener(RecyclerView.Adapter holder, Object item, int kind) {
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

                // Layouts 6 and 9 give option 6. Any other layout, such as 8, gives option 7.
                if (cls != 6
                        && cls != 9) {
                    Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 7, cls, post.blurStatus, post.mediaServer, post.videoStatus);
                } else {
                    Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 6, cls, post.blurStatus, post.mediaServer, post.videoStatus);
                }
                return;
            }

            default: {
                final Group_Messages_List_Activity.MessageAdapter parent = (Group_Messages_List_Activity.MessageAdapter) holder;
                final Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem) item;

                // For layouts 7 and 8 the option is one less than the layout type. Any other
                // layout gives 8.
                switch (message.layoutType) {
                    case 7 -> Group_Messages_List_Activity.openContent(
                            parent.activity,
                            message.id,
                            6,
                            message.layoutType,
                            message.blurStatus,
                            message.mediaServer,
                            message.videoStatus
                    );
                    case 8 -> Group_Messages_List_Activity.openContent(
                            parent.activity,
                            message.id,
                            7,
                            message.layoutType,
                            message.blurStatus,
                            message.mediaServer,
                            message.videoStatus
                    );
                    default -> Group_Messages_List_Activity.openContent(
                            parent.activity,
                            message.id,
                            8,
                            message.layoutType,
                            message.blurStatus,
                            message.mediaServer,
                            message.videoStatus
                    );
                }
            }
        }
    }
}
