package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * One listener class serves two screens; the action code picks which, and the cast fails if the
 * activity type does not match.
 */
public final class ActivityActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final FragmentActivity activity;

    public ActivityActionClickListener2(FragmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Action 0 expects a Main_Activity and opens the profile of comment 1's author.
            case 0:
                Main_Activity mainActivity = (Main_Activity) activity;
                mainActivity.startBackgroundTask();
                mainActivity.openProfile(mainActivity.commentUserId1);
                break;
            // Any other action expects a Group_Comments_List_Activity and opens the message's media
            // (the sixth header tile) at the position its media count gives.
            default:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) activity;
                // Counts 6 and 9 open position 6, all others position 7
                if (commentsActivity.mediaCount != 6 && commentsActivity.mediaCount != 9)
                    commentsActivity.openMedia(commentsActivity.messageIdText, 7, commentsActivity.mediaCount, commentsActivity.mediaBlurStatus, commentsActivity.mediaServer, commentsActivity.mediaLayoutFlag);
                else commentsActivity.openMedia(commentsActivity.messageIdText, 6, commentsActivity.mediaCount, commentsActivity.mediaBlurStatus, commentsActivity.mediaServer, commentsActivity.mediaLayoutFlag);
        }
    }
}
