package listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * A feed post's group icon (kind 0, the feed): opens the group that posted it (a feed post's
 * "user" is its group).
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;
    public final int kind;

    public ExpandClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post, int kind) {
        this.adapter = adapter;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Feed_Posts_List_Activity.openGroup(adapter.activity, post.userId);
    }
}
