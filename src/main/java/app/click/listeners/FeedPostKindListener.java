/*
 * Opens the bound feed post through Feed_Posts_List_Activity.openContent on click. The third
 * argument is 3, 4 or 5, picked from the post's layoutType. The post's id, layout type, blur
 * status, media server and video status go along unchanged.
 */
package app.click.listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/** Opens the bound feed post with an option chosen by its layout type. */
public final class FeedPostKindListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.Post post;

    public FeedPostKindListener(Feed_Posts_List_Activity.PostsAdapter holder, Feed_Posts_List_Activity.Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        int cls = post.layoutType;

        // Mapping: layout 4 gives option 3. Layouts 5, 6, 8 and 9 give option 4. Every other
        // layout, such as 1 or 7, gives option 5.
        if (cls == 4) {
            Feed_Posts_List_Activity.openContent(holder.activity, post.messageId, 3, cls, post.blurStatus, post.mediaServer, post.videoStatus);
        } else if (cls != 5
                && cls != 6
                && cls != 8
                && cls != 9) {
            Feed_Posts_List_Activity.openContent(holder.activity, post.messageId, 5, cls, post.blurStatus, post.mediaServer, post.videoStatus);
        } else {
            Feed_Posts_List_Activity.openContent(holder.activity, post.messageId, 4, cls, post.blurStatus, post.mediaServer, post.videoStatus);
        }
    }
}
