package listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Opens a feed post's media full screen, starting at its first item.
 */
public final class MediaLargeClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public MediaLargeClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Feed_Posts_List_Activity.openContent(adapter.activity, post.messageId, 1, post.mediaCount, post.blurStatus, post.mediaServer, post.videoStatus);
    }
}
