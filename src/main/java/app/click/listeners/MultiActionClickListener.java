/*
 * Dispatches taps by kind. Kind 0 opens the group message list for a feed post's userId. Kind 1
 * expands or collapses a group description in the preview row. Any other kind closes a dialog on
 * another user's profile and opens the terms of use. What target and extra are cast to depends on
 * kind, so callers must pass the pair that kind expects.
 */
package app.click.listeners;

import validators.StringConcat;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessagesAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

// kind=0: open group messages; 1: expand/collapse description; otherwise: dismiss dialog + open Terms
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;   // depends on kind
    public final Object extra;    // depends on kind

    public MultiActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PostsAdapter host = (PostsAdapter) target;
                host.getClass();
                Post post = (Post) extra;
                Feed_Posts_List_Activity.openGroupMessages(host.activity,
                        String.valueOf(post.userId));
                break;
            }
            case 1: {
                Group_Messages_List_Activity activity = ((MessagesAdapter) target).activity;
                PreviewViewHolder holder = (PreviewViewHolder) extra;
                // descriptionExpanded lives on the activity, so every preview row that reads it
                // shares one state. Each tap flips it and rewrites both the toggle label and the
                // description text.
                if (!activity.descriptionExpanded) {
                    activity.descriptionExpanded = true;
                    holder.expandToggleView.setText(
                            activity.getResources().getString(R.string.scroll_msg_up));
                    holder.descriptionView.setText(activity.messageText);
                } else {
                    activity.descriptionExpanded = false;
                    holder.expandToggleView.setText(
                            activity.getResources().getString(R.string.scroll_msg_down));
                    // Collapsed text is messageTextShort with "..." appended; for example, "Hello
                    // wor" becomes "Hello wor...".
                    holder.descriptionView.setText(
                            StringConcat.concat(new StringBuilder(), activity.messageTextShort, "..."));
                }
                break;
            }
            default: {
                Other_Profile_Activity activity = (Other_Profile_Activity) target;
                activity.getClass();
                AlertDialog dialog = (AlertDialog) extra;
                // The dialog is dismissed before the terms screen starts, and needsReload is
                // raised on the profile activity before it is left.
                dialog.dismiss();
                activity.needsReload = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                break;
            }
        }
    }
}
