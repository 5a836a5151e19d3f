/*
 * Opens the group content screen for a feed post with a mode one higher than
 * PostMoveUpClickListener uses for the same post. Layout type 7 gives mode 7, type 8 gives mode 8,
 * and any other type gives mode 9. The post's id, layout type, blur status, media server and video
 * status are passed on unchanged in every branch.
 */
package app.click.listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;

/**
 * Opens group content for a Post; the mode (7, 8 or 9) depends on its layout type.
 */
public final class PostMoveDownClickListener implements View.OnClickListener {

    public final PostsAdapter holder;
    public final Post item;

    public PostMoveDownClickListener(PostsAdapter holder, Post item) {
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
                    holder.activity, post7.messageId, 7, type7, blur7, media7, status7
            );

        } else if (type == 8) {
            int type8 = type;
            Post post8 = post;
            String media8 = post8.mediaServer;
            String blur8 = post8.blurStatus;
            String status8 = post8.videoStatus;
            Feed_Posts_List_Activity.openGroupContent(
                    holder.activity, post8.messageId, 8, type8, blur8, media8, status8
            );

        } else {
            // Example: a post with layout type 3 lands here and opens with mode 9 and type 3.
            String media = post.mediaServer;
            String blur = post.blurStatus;
            String status = post.videoStatus;
            Feed_Posts_List_Activity.openGroupContent(
                    holder.activity, post.messageId, 9, type, blur, media, status
            );
        }
    }
}
