/*
 * Forwards a tap on a video post's first picture slot to openContent, together with the adapter's
 * activity and the post's fields.
 */
package listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Opens a video post's media full screen at its first picture (the tile right after the video).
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
        // Item 1 is the video, so the first picture slot shows item 2 (the next slots open 3 and
        // 4); the viewer pages over all layoutType items, as the other slots' listeners pass.
        Feed_Posts_List_Activity.openContent(adapter.activity, post.messageId, 2, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
    }
}
