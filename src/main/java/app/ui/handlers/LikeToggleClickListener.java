/*
 * Toggles the like on one city message row. It checks whether the message id is in the activity's
 * liked-id array, then updates the icon, colour and visible count at once and records the new
 * state through setLikeState. After that it starts a background thread for the stored change.
 * Liking uses SaveMessageLikeRunnable kind 0, which adds the id to the "mesidlike" set and calls
 * persistLikes; unliking uses MultiTaskRunnable kind 1.
 */
package app.ui.handlers;

import app.handlers.MultiTaskRunnable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;

public final class LikeToggleClickListener implements View.OnClickListener {

    public final MessageOwnerTask holder;
    public final MessageItem item;
    public final ImageView icon;
    public final TextView label;

    public LikeToggleClickListener(MessageOwnerTask aHolder, MessageItem aItem, ImageView aIcon,
                                    TextView aLabel) {
        holder = aHolder;
        item = aItem;
        icon = aIcon;
        label = aLabel;
    }

    @Override
    public final void onClick(View v) {
        City_Messages_List_Activity activity = holder.activity;
        activity.playClickSound();
        MessageItem item2 = item;
        // The id text must parse as an integer; any other text throws NumberFormatException before
        // anything changes.
        int messageIntId = Integer.parseInt(item2.messageIdText);
        int[] likedIds = activity.likedMessageIds;
        boolean liked = false;
        // A linear scan of the array that stops at the first match; a null array counts as not
        // liked.
        if (likedIds != null) {
            int i = 0;
            int length = likedIds.length;
            while (i < length) {
                int likedId = likedIds[i];
                i++;
                if (likedId == messageIntId) {
                    liked = true;
                    break;
                }
            }
        }
        ImageView iconView = icon;
        TextView countView = label;
        String messageId = item2.messageIdText;
        // Already liked: remove the like, otherwise add one
        if (liked) {
            iconView.setImageResource(R.drawable.dislike);
            countView.setTextColor(activity.getResources().getColor(R.color.colorDislike));
            int likeCount = item2.likesCount;
            // The count never drops below 0. At 3 it becomes 2, at 1 it becomes 0 and the label is
            // emptied, and at 0 nothing changes.
            if (likeCount > 0) {
                likeCount--;
                item2.likesCount = likeCount;
                if (likeCount == 0) {
                    countView.setText("");
                } else {
                    countView.setText(String.valueOf(likeCount));
                }
            }
            City_Messages_List_Activity.setLikeState(activity, 0, messageId);
            new Thread(new MultiTaskRunnable(1, holder, item2)).start();
            return;
        }
        iconView.setImageResource(R.drawable.like);
        countView.setTextColor(activity.getResources().getColor(R.color.colorLike));
        // After a like the label always shows the new number, so a blank label for 0 becomes "1".
        int nextCount = item2.likesCount + 1;
        item2.likesCount = nextCount;
        countView.setText(String.valueOf(nextCount));
        City_Messages_List_Activity.setLikeState(activity, 1, messageId);
        new Thread(new SaveMessageLikeRunnable(0, holder, item2)).start();
    }
}
