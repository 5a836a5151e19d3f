package app.click.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;


import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

// kind=0: open group messages; otherwise: dismiss dialog and open terms of use
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the feed branch; any other value selects the dialog branch.
     */
    public final int kind;
    public final Object target;   // PostsAdapter for kind 0; Group_Comments_List_Activity otherwise
    public final Object extra;    // Post for kind 0; AlertDialog otherwise

    public DialogActionClickListener(int kind, Object target, Object extra) {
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
                // Opens the posting user's group messages by user id.
                Feed_Posts_List_Activity.openGroupMessages(host.activity,
                        String.valueOf(post.userId));
                break;
            }
            default: {
                // Dismiss dialog then open Terms activity
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.getClass();
                AlertDialog dialog = (AlertDialog) extra;
                // The dialog is dismissed before the new activity starts, so it does not stay over
                // the Terms screen.
                dialog.dismiss();
                // Marks the activity to show the terms dialog again when the user comes back from
                // Terms.
                activity.showTermsOnResume = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                break;
            }
        }
    }
}
