/*
 * Handles three kinds of item clicks, chosen by kind. Kind 0 opens a feed post with option 2. Kind
 * 1 plays a click sound and opens either the user's own profile or another user's profile for a
 * group follower. Any other kind plays a click sound for a group message and records its id on the
 * activity. It then shows a cancelable dialog whose items and listener depend on whether the
 * device user wrote the message, is the group admin, or neither. Target and payload must have the
 * types each kind casts them to.
 */
package app.click.listeners;

import tat.example.ildar.seer.R;
import app.ui.actions.MessageDeleteClickListener;
import app.ui.actions.MessageOptionsListener;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.handlers.ReportDialogListener;
import util.UserIdProvider;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** Item click: opens a feed post, a follower's profile or the options of a group message. */
public final class ItemOptionsListener implements View.OnClickListener {
    /**
     * Values 0 and 1 have their own cases; any other value is treated as a group message click.
     */
    public final int kind;

    /**
     * Expected runtime type: PostsAdapter for kind 0, GroupFollowersActivityHolder for 1,
     * MessageAdapter otherwise.
     */
    public final Object target;
    /**
     * Expected runtime type: Post for kind 0, GroupFollowerData for 1, MessageItem otherwise.
     */
    public final Object payload;

    public ItemOptionsListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0: {
                final Feed_Posts_List_Activity.PostsAdapter parent = (Feed_Posts_List_Activity.PostsAdapter) target;
                final Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) payload;

                // Option 2 is passed whatever the post's layout type.
                Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 2, post.layoutType, post.blurStatus, post.mediaServer, post.videoStatus);
                return;
            }

            case 1: {
                final Group_Followers_List_Activity.GroupFollowersActivityHolder holder = (Group_Followers_List_Activity.GroupFollowersActivityHolder) target;

                // The holder's context must be the followers activity itself, or this cast throws
                // ClassCastException.
                final Group_Followers_List_Activity activity = (Group_Followers_List_Activity) holder.getContext();

                activity.playClickSound();

                // equals is called on follower.userId, so a null id throws NullPointerException in
                // the check below.
                final Group_Followers_List_Activity.GroupFollowerData follower = (Group_Followers_List_Activity.GroupFollowerData) payload;

                // The current user's own entry opens their own profile
                if (follower.userId.equals(UserIdProvider.getUserId(activity.getContentResolver()))) {
                    // The own profile receives only the server extra. The other-profile branch
                    // also passes user_id.
                    Intent intent = new Intent(activity, My_Profile_Activity.class);
                    intent.putExtra("server", activity.server);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, Other_Profile_Activity.class);
                    intent.putExtra("server", activity.server);
                    intent.putExtra("user_id", follower.userId);
                    activity.startActivity(intent);
                }
                return;
            }

            default: {
                final Group_Messages_List_Activity.MessageAdapter parent = (Group_Messages_List_Activity.MessageAdapter) target;

                Group_Messages_List_Activity activity = parent.activity;

                activity.playClickSound();

                final Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem) payload;

                // The long userId is compared as text, so 42L matches a device user id of exactly
                // "42".
                final boolean isAuthor = String.valueOf(message.userId).equals(activity.getDeviceUserId());

                // The message's media server: the delete listeners compare it with serverUrl.
                final String text = message.mediaServer;
                final String messageId = message.id;

                // Three outcomes follow. The author gets a delete item. The admin gets delete plus
                // block or unblock. Anyone else gets share plus block or unblock.
                if (isAuthor) {

                    // Overwritten on every such click, so the field names the most recently tapped
                    // message when a dialog item is chosen.
                    activity.messageId = messageId;

                    // Delete is the author's only option.
                    String[] fileArray = {activity.getResources().getString(R.string.delete_comment)};

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setItems(fileArray, new MessageDeleteClickListener(activity, text));
                    // The dialog can be dismissed without picking an item, in which case no
                    // listener runs.
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // equals is called on adminId, so a null adminId throws NullPointerException
                    // here.
                    final boolean isAdmin = activity.adminId.equals(activity.getDeviceUserId());
                    final long userIdValue = message.userId;

                    if (isAdmin) {

                        final String userId = String.valueOf(userIdValue);
                        // The blocked state picks the second item's label and is also handed to
                        // the listener.
                        final boolean blocked =
                                Group_Messages_List_Activity.isUserBlocked(activity, String.valueOf(userIdValue));

                        activity.messageId = messageId;

                        String sourceOpen = activity.getResources().getString(R.string.delete_comment);
                        String unTitle = blocked
                                ? activity.getResources().getString(R.string.unblock_post_author)
                                : activity.getResources().getString(R.string.block_post_author);
                        // Item order is delete first, then the block toggle.
                        String[] fileArray = new String[]{sourceOpen, unTitle};

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setItems(fileArray, new MessageOptionsListener(activity, text, blocked, userId));
                        builder.setCancelable(true);
                        builder.create().show();

                    } else {
                        // Non-admin readers get the same blocked lookup; only the first item and
                        // the listener differ.
                        final String userId = String.valueOf(userIdValue);
                        final boolean blocked =
                                Group_Messages_List_Activity.isUserBlocked(activity, String.valueOf(userIdValue));

                        activity.messageId = messageId;

                        String sharePost = activity.getResources().getString(R.string.share_post);
                        String unTitle = blocked
                                ? activity.getResources().getString(R.string.unblock_post_author)
                                : activity.getResources().getString(R.string.block_post_author);
                        // Item order is share first, then the block toggle.
                        String[] fileArray = new String[]{sharePost, unTitle};

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // ReportDialogListener also receives a fixed 1 as its last argument.
                        builder.setItems(fileArray, new ReportDialogListener(activity, blocked, userId, 1));
                        builder.setCancelable(true);
                        builder.create().show();
                    }
                }
            }
        }
    }
}
