/*
 * Handles a tap on a feed post by reading the post's userId and passing it as a string, with the
 * adapter's activity, to openGroupMessages.
 */
package app.click.listeners;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;

public final class CopyLinkClickListener implements View.OnClickListener {

    public final PostsAdapter holder;
    public final Post item;

    public CopyLinkClickListener(PostsAdapter holder, Post item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Dereferences the adapter, so a null one fails before navigation.
        holder.getClass();
        Post post = item;
        Feed_Posts_List_Activity.openGroupMessages(holder.activity,String.valueOf(post.userId));
        return;
    }
}
