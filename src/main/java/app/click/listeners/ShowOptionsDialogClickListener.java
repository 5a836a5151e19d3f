/*
 * Shows a two-item options dialog for a feed post. It plays the click sound, checks whether the
 * post's id is in the activity's blocked ids, and stores the id as repostSource. The list holds a
 * block statement plus either an unblock or a complaint label. The choice goes to
 * BlockUserDialogListener, which receives the same blocked flag and id.
 */
package app.click.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;

public final class ShowOptionsDialogClickListener implements View.OnClickListener {

    public final PostsAdapter holder;
    public final Post item;

    public ShowOptionsDialogClickListener(PostsAdapter holder, Post item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.getClass();
        ArrayList<Post> list = Feed_Posts_List_Activity.posts;
        Feed_Posts_List_Activity activity = holder.activity;

        activity.playClickSound();
        String messageId = item.messageId;

        // messageId must be numeric, or parseLong throws NumberFormatException before any dialog
        // is built. A null blockedUserIds means not blocked.
        long id = Long.parseLong(String.valueOf(messageId));
        long[] blockedIds = activity.blockedUserIds;

        boolean isBlocked = false;
        if (blockedIds != null) {
            for (long blockedId : blockedIds) {
                if (blockedId == id) {
                    isBlocked = true;
                    break;
                }
            }
        }

        // repostSource is written before the dialog opens, so it holds this post's id while the
        // user picks an item.
        activity.repostSource = messageId;
        String blockLabel = activity.getResources().getString(R.string.block_statement);
        String secondLabel;
        if (isBlocked) {
            secondLabel = activity.getResources().getString(R.string.unblock);
        } else {
            secondLabel = activity.getResources().getString(R.string.make_complaint);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        String[] items = new String[2];
        items[0] = blockLabel;
        items[1] = secondLabel;
        dialogBuilder.setItems(items,
                new BlockUserDialogListener(activity, isBlocked, messageId));

        // Makes the dialog cancelable before it is created.
        dialogBuilder.setCancelable(true);
        dialogBuilder.create().show();

        return;
    }
}
