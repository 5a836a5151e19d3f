/*
 * Handles three clicks, chosen by kind. Kind 0 shows a dialog with the user's id and name and a
 * copy button. Kind 1 toggles the like on a group comment, updating the screen first and then
 * starting a background thread. Every other kind starts picking media for the message composer
 * after checking the Android permissions for the platform level, and it does so only while fewer
 * than 9 slots are used.
 */
package app.handlers;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.actions.ActionRunnable;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public MultiActionClickListener(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.startBackgroundTask();
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = View.inflate(activity, R.layout.user_id_dialog, null);
                TextView idTextView = (TextView) dialogView.findViewById(R.id.idTextView);
                TextView hintTextView = (TextView) dialogView.findViewById(R.id.hintTextView);
                idTextView.setText("Id: "+activity.userId);
                // userProfile must be set when this runs; its first and last names are joined with
                // one space.
                hintTextView.setText(activity.userProfile.firstName+" "+activity.userProfile.lastName);
                builder.setView(dialogView);

                // OK is handled by IdDialogOkListener. The neutral button, labelled with
                // R.string.to_copy, goes to NeutralClickListener with kind 0.
                builder.setPositiveButton(R.string.ok, new IdDialogOkListener(activity)).setNeutralButton(activity.getResources().getString(R.string.to_copy), new NeutralClickListener(activity, 0));
                builder.create().show();
                break;
            }
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                // Likes are loaded before likedMessageIds is read below. finishOnBack is set on
                // every click of this kind, whether it adds or removes a like.
                activity.loadMessageLikes();
                activity.finishOnBack = true;
                // messageIdText must parse as an int, or the click throws NumberFormatException.
                int commentIdInt = Integer.parseInt(activity.messageIdText);
                boolean alreadyLiked = false;
                if (activity.likedMessageIds != null) {
                    for (int id : activity.likedMessageIds) {
                        if (id == commentIdInt) {
                            alreadyLiked = true;
                            break;
                        }
                    }
                }
                if (alreadyLiked) {
                    // already like olmuşsa likelerde direk o mesajı id sini bulup çıkarma yapacak.
                    activity.likeIcon.setImageResource(R.drawable.likeuncheck);
                    activity.likeCountView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    // The same floor at zero applies here: a count of 1 becomes 0 and the text is
                    // blanked.
                    if (activity.likeCount > 0) {
                        activity.likeCount--;
                        if (activity.likeCount == 0) {
                            activity.likeCountView.setText("");
                        } else {
                            activity.likeCountView.setText(String.valueOf(activity.likeCount));
                        }
                    }
                    activity.updateMessageLike(0, activity.messageIdText);
                    // Removing a like starts CommentsLoadRunnable with kind 1, while adding one
                    // starts ActionRunnable with kind 0. Both run on a new thread after the local
                    // state is changed.
                    new Thread(new CommentsLoadRunnable(activity, 1)).start();
                } else {
                    activity.likeIcon.setImageResource(R.drawable.likecheck);
                    activity.likeCountView.setTextColor(activity.getResources().getColor(R.color.colorRed));
                    activity.likeCount++;
                    activity.likeCountView.setText(String.valueOf(activity.likeCount));
                    activity.updateMessageLike(1, activity.messageIdText);
                    new Thread(new ActionRunnable(activity, 0)).start();
                }
                break;
            }
            default: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
                activity.playSound();
                // At 9 or more selected slots only the click sound plays. The default branch of
                // ActionClickListener resets this counter to 0.
                if (activity.selectedSlot < 9) {
                    // From API 33, the granular media permissions are checked. If either images or
                    // video is granted (checkSelfPermission returns 0), the video picker opens.
                    // Otherwise the permissions are requested with code 808, but not while the
                    // activity is finishing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != 0) {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != 0) {
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != 0) {
                                    if (!activity.isFinishing()) {
                                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
                                    }
                                } else
                                    activity.pickVideo();
                            } else
                                activity.pickVideo();
                        } else
                            activity.pickVideo();

                    } else {
                        // Below API 33, a granted read or write storage permission is enough to
                        // open the picker. Otherwise both are requested with the same code 808.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                                if (!activity.isFinishing()) {
                                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
                                }
                            } else
                                activity.pickVideo();
                        } else
                            activity.pickVideo();
                    }
                }
            }
        }
    }
}
