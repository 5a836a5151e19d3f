/*
 * Handles a click on an adapter item, chosen by kind. Kind 0 opens a feed post through openContent
 * with option 1, whatever its layout type. Any other kind passes a group message's author id, as
 * text, and the message's kind to Group_Messages_List_Activity.openAuthorProfile.
 */
package app.click.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Adapter click: opens a feed post or the profile of a message author. */
public final class ShareActionListener implements View.OnClickListener {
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

    public ShareActionListener(RecyclerView.Adapter holder, Object item, int kind) {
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

                // The option is fixed at 1; the layout type is forwarded but does not choose it.
                Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 1, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
                return;
            }

            default: {
                final Group_Messages_List_Activity.MessageAdapter parent = (Group_Messages_List_Activity.MessageAdapter) holder;
                final Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem) item;

                // The numeric user id is passed as a string, together with the post's kind.
                final String userId = String.valueOf(message.userId);

                // A userId of 42L arrives as "42".
                Group_Messages_List_Activity.openAuthorProfile(parent.activity, userId, message.kind);
            }
        }
    }
}
