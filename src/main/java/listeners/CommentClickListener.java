/*
 * Binds one post row's click to its comments: the listener keeps the adapter and post it was
 * created with, and on click it passes the adapter's activity and the post's message id to
 * openComments.
 */
package listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Opens the comments of a feed post.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public CommentClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Feed_Posts_List_Activity.openComments(adapter.activity, post.messageId);
    }
}
