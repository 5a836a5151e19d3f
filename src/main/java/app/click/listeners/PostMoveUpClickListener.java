/*
 * Opens the group content screen for a feed post with a mode one lower than
 * PostMoveDownClickListener uses. The mode is 6 for layout type 7, 7 for type 8 and 8 for anything
 * else.
 */
package app.click.listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;

// Opens group content; the mode (6, 7 or 8) depends on the post's layout type
public final class PostMoveUpClickListener implements View.OnClickListener {

    public final PostsAdapter holder;
    public final Post item;
    public PostMoveUpClickListener(PostsAdapter holder, Post item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Dereferences the adapter, so a null one fails before the post is read.
        holder.getClass();
        Post post = item;
        int type = post.layoutType;

        if (type == 7) {
            int type7 = type;
            Post post7 = post;
            String media7 = post7.mediaServer;
            String blur7 = post7.blurStatus;
            String status7 = post7.videoStatus;
            Feed_Posts_List_Activity.openGroupContent(
                    holder.activity, post7.messageId, 6, type7, blur7, media7, status7);

        } else if (type == 8) {
            int type8 = type;
            Post post8 = post;
            String media8 = post8.mediaServer;
            String blur8 = post8.blurStatus;
            String status8 = post8.videoStatus;
            Feed_Posts_List_Activity.openGroupContent(
                    holder.activity, post8.messageId, 7, type8, blur8, media8, status8);

        } else {
            // Example: layout type 8 takes the branch above and opens with mode 7, while layout
            // type 2 lands here with mode 8 and type 2 passed through.
            String media = post.mediaServer;
            String blur = post.blurStatus;
            String videoStatus = post.videoStatus;
            Feed_Posts_List_Activity.openGroupContent(
                    holder.activity, post.messageId, 8, type, blur, media, videoStatus);
        }
    }
}
