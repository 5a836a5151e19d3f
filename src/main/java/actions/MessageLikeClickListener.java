package actions;

import android.content.SharedPreferences;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The like icon of a post in a group's message list: likes the post, or takes the like back when
 * the user already liked it. The row and the stored set of liked posts ("mesidlike") change at once;
 * the server is told through setLikeState.
 */
public final class MessageLikeClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;
    public final Group_Messages_List_Activity.MessageAdapter.MessageViewHolder holder;

    public MessageLikeClickListener(Group_Messages_List_Activity.MessageAdapter adapter,
                                    Group_Messages_List_Activity.MessageItem item,
                                    Group_Messages_List_Activity.MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.playClickSound();
        boolean liked = false;
        int id;
        try {
            id = Integer.parseInt(item.id);
        } catch (NumberFormatException e) {
            return;
        }
        if (activity.likedMessageIds != null) {
            for (int likedId : activity.likedMessageIds) {
                if (likedId == id) {
                    liked = true;
                    break;
                }
            }
        }
        Set<String> stored = new HashSet<>(activity.prefs.getStringSet("mesidlike", new HashSet<String>()));
        if (liked) {
            stored.remove(item.id);
            if (item.likes > 0) item.likes--;
            holder.likeIcon.setImageResource(R.drawable.ic_like);
            holder.likeCount.setTextColor(activity.getResources().getColor(R.color.grey_for_view));
            Group_Messages_List_Activity.setLikeState(activity, 0, item.id);
        } else {
            stored.add(item.id);
            item.likes++;
            holder.likeIcon.setImageResource(R.drawable.baseline_favorite_24);
            holder.likeCount.setTextColor(activity.getResources().getColor(R.color.like));
            Group_Messages_List_Activity.setLikeState(activity, 1, item.id);
        }
        holder.likeCount.setText(item.likes == 0 ? "" : String.valueOf(item.likes));
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putStringSet("mesidlike", stored);
        editor.apply();
        activity.loadLikedMessages();
    }
}
