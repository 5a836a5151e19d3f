/*
 * Toggles a like on a feed post. It looks up the post's numeric id in the activity's liked ids,
 * then updates the row's icon, text colour and counter at once. It persists the change through
 * setLike and a background thread. The count is stored on the Post object, so the row shows the
 * new value without a reload.
 */
package app.click.listeners;

import android.view.View;


import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter.PostViewHolder;

// Toggles like icon and count; persists via setLike and a background task
public final class LikeClickListener implements View.OnClickListener {
    public final PostsAdapter holder;
    public final Post item;
    public final PostsAdapter.PostViewHolder viewHolder;

    public LikeClickListener(PostsAdapter holder, Post item, PostsAdapter.PostViewHolder viewHolder) {
        this.holder = holder;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        holder.getClass();

        Feed_Posts_List_Activity activity = holder.activity;
        activity.playClickSound();

        Post post = item;
        // messageId must parse as an int; a non-numeric id throws NumberFormatException before
        // anything changes.
        int id = Integer.parseInt(post.messageId);
        int[] likedIds = activity.likedMessageIds;
        boolean alreadyLiked = false;

        // A null liked-id array counts as not liked, so the tap becomes a like.
        if (likedIds != null) {
            for (int likedId : likedIds) {
                if (likedId == id) {
                    alreadyLiked = true;
                    break;
                }
            }
        }

        PostViewHolder viewHolder = this.viewHolder;
        String messageId = post.messageId;

        if (alreadyLiked) {
            // Unlike — reset icon
            viewHolder.likeImage.setImageResource(R.drawable.btn_reaction_empty);
            viewHolder.likeText.setTextColor(activity.getResources().getColor(R.color.darkBlue));

            int count = post.likeCount;
            // The counter never drops below zero. From 1 it becomes 0 and the text is blanked
            // instead of showing "0"; at 0 the count and text stay as they are.
            if (count > 0) {
                count--;
                post.likeCount = count;
                if (count == 0) {
                    viewHolder.likeText.setText("");
                } else {
                    viewHolder.likeText.setText(String.valueOf(count));
                }
            }

            // Persist unlike: setLike(activity, 0, messageId)
            Feed_Posts_List_Activity.setLike(activity, 0, messageId);
            // Unlike starts DeferredActionRunnable here and like starts DeferredPrefsRunnable
            // below, each given the adapter and the post.
            new Thread(new DeferredActionRunnable(0, holder, post)).start();

        } else {
            // Like — set icon
            viewHolder.likeImage.setImageResource(R.drawable.btn_reaction_color);
            viewHolder.likeText.setTextColor(activity.getResources().getColor(R.color.entryColor));

            // Example: a post with 4 likes shows "5" after a like, and a post with none shows "1".
            int count = post.likeCount + 1;
            post.likeCount = count;
            viewHolder.likeText.setText(String.valueOf(count));

            // Persist like: setLike(activity, 1, messageId)
            Feed_Posts_List_Activity.setLike(activity, 1, messageId);
            new Thread(new DeferredPrefsRunnable(0, holder, post)).start();
        }
    }
}
