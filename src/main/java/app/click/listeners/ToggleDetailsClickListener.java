/*
 * Handles two kinds of tap. In the feed, kind 0 opens a post's comments unless its mediaType is 1.
 * In a group's message list, any other kind plays the click sound and follows or unfollows the
 * group for a signed-in user. The follow state is read with isFollowedGroup and written with
 * setFollowState. The button label, a short status message and the subscriber count are then
 * updated locally, and a background task is started. Kind, adapter and target must match, since
 * every cast is unchecked.
 */
package app.click.listeners;

import app.handlers.FetchMessagesTask;
import app.handlers.FetchNextPageTask;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessagesAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder;

// kind=0: open comments unless the media type is 1; otherwise: toggle the group subscription
public final class ToggleDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter holder;
    public final Object target;   // Post or PreviewViewHolder

    public ToggleDetailsClickListener(RecyclerView.Adapter holder, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PostsAdapter host = (PostsAdapter) holder;
                host.getClass();
                Post post = (Post) target;
                // Example: a post with mediaType 1 does nothing on tap, while mediaType 0 or 2
                // opens its comments.
                if (post.mediaType != 1) {
                    Feed_Posts_List_Activity.openComments(host.activity,
                            String.valueOf(post.messageId));
                }
                break;
            }
            default: {
                MessagesAdapter host = (MessagesAdapter) holder;
                host.getClass();
                Group_Messages_List_Activity activity = host.activity;
                activity.playClickSound();

                // Without a signed-in Google account, no follow state changes and the sign-in
                // prompt (showReportDialog, whose OK opens the profile) is shown.
                if (activity.googleAccount != null) {
                    PreviewViewHolder previewHolder = (PreviewViewHolder) target;
                    TextView toggleView = previewHolder.subscribeButton;
                    // The current state is asked of the activity on each tap, not read from the
                    // button text.
                    boolean followed = activity.isFollowedGroup(activity.groupId);
                    TextView followerCountView = previewHolder.subscriberCountView;

                    if (!followed) {
                        activity.setFollowState(1, activity.groupId);
                        toggleView.setText(activity.getResources().getString(R.string.following_button));
                        activity.showMessageMenu(
                                activity.getResources().getString(R.string.group_subscribed));
                        // The text uses subscriberCount + 1 before the field is incremented, so
                        // both agree. For example, 10 subscribers shows the label followed by 11
                        // and leaves the field at 11.
                        String text = new StringBuilder()
                                .append(activity.getResources().getString(R.string.subscribers_count))
                                .append(" ")
                                .append(activity.subscriberCount + 1).toString();
                        activity.subscriberCount++;
                        followerCountView.setText(text);
                        // Following starts FetchNextPageTask and unfollowing starts
                        // FetchMessagesTask, both built with the activity and 3, each on a new
                        // thread so the click handler returns at once.
                        new Thread(new FetchNextPageTask(activity, 3)).start();
                    } else {
                        activity.setFollowState(0, activity.groupId);
                        toggleView.setText(activity.getResources().getString(R.string.follow_button));
                        activity.showMessageMenu(
                                activity.getResources().getString(R.string.group_unsubscribed));
                        // The same pattern runs downward: 10 subscribers shows 9 and stores 9.
                        String text = new StringBuilder()
                                .append(activity.getResources().getString(R.string.subscribers_count))
                                .append(" ")
                                .append(activity.subscriberCount - 1).toString();
                        activity.subscriberCount--;
                        followerCountView.setText(text);
                        new Thread(new FetchMessagesTask(activity, 3)).start();
                    }
                } else {
                    activity.showReportDialog();
                }
                break;
            }
        }
    }
}
