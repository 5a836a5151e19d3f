/*
 * Handles taps from two adapters, chosen by kind. For kind 0 it opens a feed post's group content,
 * passing the post's id, layout type, blur status, media server and video status. For any other
 * kind it plays the click sound and opens the profile for a group message's userId. The adapter
 * and target must match the kind, or the unchecked casts fail.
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

// kind=0: open group content; otherwise: view profile
public final class GroupMessageClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter holder;
    public final Object target;   // Post or GroupMessage

    public GroupMessageClickListener(RecyclerView.Adapter holder, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PostsAdapter host = (PostsAdapter) holder;
                // Dereferences the adapter, so a null one fails before any post field is read.
                host.getClass();
                Post post = (Post) target;

                int type = post.layoutType;
                String media7 = post.mediaServer;
                String blur7 = post.blurStatus;
                String status7 = post.videoStatus;

                // Mode 7 goes only to layout type 8, and every other type, 7 included, gets mode
                // 8. By contrast, PostMoveUpClickListener sends type 7 to mode 6.
                if (type == 8) {
                    Feed_Posts_List_Activity.openGroupContent(host.activity, post.messageId,
                            7, type, blur7, media7, status7);
                } else {
                    Feed_Posts_List_Activity.openGroupContent(host.activity, post.messageId,
                            8, type, blur7, media7, status7);
                }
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
