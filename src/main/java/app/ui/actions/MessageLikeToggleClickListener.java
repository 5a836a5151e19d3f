/*
 * Toggles a message's like on click, updating the row at once and leaving the stored record to a
 * background thread. The current state comes from searching the activity's likedMessageIds for the
 * message id parsed as an int. Unliking resets the icon to grey, lowers the count without going
 * below zero and starts TaskRunnable kind 1. Liking sets the highlighted icon and colour, raises
 * the count and starts BackgroundTaskRunnable kind 0, which adds the id to the stored liked set.
 * Both paths call setLikeState, with 0 for unlike and 1 for like.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;


import app.handlers.TaskRunnable;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter.MessageViewHolder;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;

public final class MessageLikeToggleClickListener implements View.OnClickListener {
    public final MessageAdapter holder;
    public final MessageItem message;
    public final MessageViewHolder viewHolder;
    public MessageLikeToggleClickListener(MessageAdapter messageAdapter, MessageItem messageItem, MessageViewHolder messageViewHolder) {
        this.holder = messageAdapter;
        this.message = messageItem;
        this.viewHolder = messageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean liked = false;
        MessageAdapter messageAdapter = this.holder;
        messageAdapter.getClass();
        this.holder.activity.playClickSound();
        MessageItem messageItem = this.message;
        // A non-numeric id throws NumberFormatException after the click sound but before any view
        // is changed.
        int parseInt = Integer.parseInt(messageItem.id);
        int[] likedIds = this.holder.activity.likedMessageIds;
        // A null array counts as not liked, so the click likes the message.
        if (likedIds != null) {
            int length = likedIds.length;
            for (int i = 0; i < length; i++) {
                if (likedIds[i] == parseInt) {
                    liked = true;
                    break;
                }
            }
        }
        MessageViewHolder messageViewHolder = this.viewHolder;
        String messageId = messageItem.id;
        if (liked) {
            messageViewHolder.likeIcon.setImageResource(R.drawable.ic_like);
            messageViewHolder.likeCountText.setTextColor(this.holder.activity.getResources().getColor(R.color.grey_for_view));
            // The count is lowered only when positive, and a count reaching 0 shows empty text
            // rather than "0". For example, 1 likes become 0 and the label is cleared.
            if (messageItem.likes > 0) {
                messageItem.likes--;
                if (messageItem.likes == 0) {
                    messageViewHolder.likeCountText.setText("");
                } else {
                    messageViewHolder.likeCountText.setText(String.valueOf(messageItem.likes));
                }
            }
            Group_Messages_List_Activity.setLikeState(this.holder.activity, 0, messageId);
            // Each click starts a new thread and keeps no handle, so nothing waits for or cancels
            // the stored update.
            new Thread(new TaskRunnable(1, this.holder, this.message)).start();
            return;
        }
        messageViewHolder.likeIcon.setImageResource(R.drawable.ic_like_2);
        messageViewHolder.likeCountText.setTextColor(this.holder.activity.getResources().getColor(R.color.like_selected_color));
        // Unlike the unlike path, the count is always shown here, even when it was 0 and is now 1.
        messageItem.likes++;
        messageViewHolder.likeCountText.setText(String.valueOf(messageItem.likes));
        Group_Messages_List_Activity.setLikeState(this.holder.activity, 1, messageId);
        new Thread(new BackgroundTaskRunnable(0, this.holder, this.message)).start();
    }
}
