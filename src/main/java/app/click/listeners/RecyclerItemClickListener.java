/*
 * Routes a row tap by kind. Kind 0 opens the comment screen for a feed post's messageId in the
 * posts adapter's activity. Any other kind plays the click sound in the group messages activity
 * and opens the profile for the message's userId. Each kind must be paired with the matching
 * adapter and item, because both are cast without checks.
 */
package app.click.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.GroupMessage;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessagesAdapter;

// kind=0: Feed_Posts_List_Activity comments; otherwise: Group_Messages_List_Activity profile
public final class RecyclerItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter holder;  // PostsAdapter (kind 0) or MessagesAdapter (otherwise)
    public final Object target;  // Post (kind 0) or GroupMessage (otherwise)

    public RecyclerItemClickListener(RecyclerView.Adapter holder, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PostsAdapter host = (PostsAdapter) holder;
                // Dereferences the adapter, so a null one fails before navigation.
                host.getClass();
                Post post = (Post) target;
                Feed_Posts_List_Activity.openComments(host.activity,
                        String.valueOf(post.messageId));
                break;
            }
            default: {
                MessagesAdapter host = (MessagesAdapter) holder;
                host.getClass();
                Group_Messages_List_Activity activity = host.activity;
                // The sound plays first, then openProfile receives the activity and the userId
                // exactly as stored on the message.
                activity.playClickSound();
                Group_Messages_List_Activity.openProfile(activity, ((GroupMessage) target).userId);
                break;
            }
        }
    }
}
