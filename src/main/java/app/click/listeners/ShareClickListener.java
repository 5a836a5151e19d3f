/*
 * On tap, opens the comment screen for the bound feed post, passing the adapter's activity and the
 * post's messageId as a string. This is the same navigation as kind 0 of
 * RecyclerItemClickListener.
 */
package app.click.listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;

public final class ShareClickListener implements View.OnClickListener {

    public final PostsAdapter holder;
    public final Post item;

    public ShareClickListener(PostsAdapter holder, Post item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.getClass();

        String messageId = String.valueOf(item.messageId);
        Feed_Posts_List_Activity.openComments(holder.activity, messageId);
    }
}
