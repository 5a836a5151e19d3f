/*
 * On click, passes the bound post's id, layout type, blur status, media server and video status to
 * Feed_Posts_List_Activity.openContent with 3 as the third argument, whatever the layout type.
 */
package app.click.listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/** Opens the bound feed post with option 3. */
public final class FeedPostRepeatListener implements View.OnClickListener {
    /**
     * Both fields are final, so each post needs its own listener instance.
     */
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.Post post;

    public FeedPostRepeatListener(Feed_Posts_List_Activity.PostsAdapter holder, Feed_Posts_List_Activity.Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Feed_Posts_List_Activity.openContent(holder.activity, post.messageId, 3, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
    }
}
