/*
 * Click handler shared by two activities and chosen by kind. Kinds 0 and 1 act on comment slots 1
 * and 4 of a Main_Activity. Every other kind runs the post-a-message flow of a
 * Group_Messages_List_Activity, which checks the account, the accepted terms and group following
 * in that order before it opens the message editor.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;

    public final FragmentActivity fragment;

    /**
     * Must be a Main_Activity for kinds 0 and 1 and a Group_Messages_List_Activity otherwise, or
     * onClick throws ClassCastException.
     */
    public FragmentClickListener(FragmentActivity fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                Group_Messages_List_Activity groupActivity = (Group_Messages_List_Activity)fragment;
                // A null account shows the sign-in prompt (showReportDialog), whose OK opens the profile.
                if(groupActivity.googleAccount != null) {
                    // Terms count as accepted only when the termsofuse preference exists and
                    // equals 1. Any other value shows the terms dialog instead.
                    if((groupActivity.prefs.contains("termsofuse")) && groupActivity.prefs.getInt("termsofuse", 0) == 1) {
                        // Posting is allowed only in a group the user follows. Otherwise a notice
                        // asks the user to follow first, and its OK button uses
                        // CancelDialogListener.
                        if(groupActivity.isFollowedGroup(groupActivity.groupId)) {
                            groupActivity.openCreateMessage();
                        }
                        else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(groupActivity);
                            builder.setTitle(R.string.dialog_attention);
                            String message = groupActivity.getResources().getString(R.string.group_follow_to_post);
                            builder.setMessage(message);
                            builder.setPositiveButton(R.string.dialog_ok, new app.ui.handlers.CancelDialogListener());
                            builder.create().show();
                        }
                    }
                    else {
                        groupActivity.showTermsDialog();
                    }
                }
                else {
                    groupActivity.showReportDialog();
                }

                return;
            }
            case 0: {
                Main_Activity activity = (Main_Activity)fragment;
                activity.startBackgroundTask();
                // Opens the user action menu for the first comment's author and passes the slot
                // number as the text "1".
                activity.showUserActionMenu(activity.commentUserId1, "1");
                return;
            }
            case 1: {
                Main_Activity activity = (Main_Activity)fragment;
                activity.startBackgroundTask();
                activity.openProfile(activity.commentUserId4);
                return;
            }
        }
    }
}
