/*
 * One click listener serves four screens, chosen by the kind passed to the constructor, and casts
 * its target to the activity class that kind expects, so a mismatched pair throws
 * ClassCastException on the first click. Kind 0 gates a main-screen feature behind ban, limit,
 * sign-in and terms checks. Kind 1 toggles the like on a city comment. Kind 2 opens the group
 * comment dialog once sign-in and terms are satisfied. Every other kind sends a delete request for
 * the group message content and resets the composer's nine media slots.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import validators.HttpClient;
import validators.UrlBuilder;

import http.FormBody;
import http.Request;
import http.RequestCallback;

import callbacks.EmptyCallback;

import app.ui.handlers.SaveCommentLikeRunnable;
import app.ui.handlers.ClearLikesRunnable;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value takes
     * the default branch, which expects a Group_Create_Message_Activity.
     */
    public final int kind;
    public final FragmentActivity target;

    public ActionClickListener(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                // The background task starts before any check, so it runs even when the click ends
                // in a ban or limit toast.
                activity.startBackgroundTask();
                // The ban is checked before the limit, so when both flags are set only the ban
                // toast shows.
                if (activity.isBanned) {
                    activity.showToastAsync(
                            activity.getResources().getString(R.string.before_one_week_terminated)
                    );
                    return;
                }
                if (activity.isLimited) {
                    activity.showToastAsync(
                            activity.getResources().getString(R.string.limited_account)
                    );
                    return;
                }
                // The checks run in order: no account gives the sign-in prompt, and only then is
                // terms acceptance looked at. The promo dialog needs a stored "termsofuse" equal
                // to 1, so a stored 0 or a missing key both lead to showTermsDialog.
                if (activity.signInAccount == null) {
                    String string = activity.getResources().getString(R.string.to_use_this_feature_login);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.information);
                    builder.setMessage(string);
                    // The dialog has only a positive button, and its press is handled by
                    // DialogDismissListener2 with this activity.
                    builder.setPositiveButton(R.string.sign_in, new DialogDismissListener2(activity)).create().show();
                } else if (activity.prefs.contains("termsofuse") && activity.prefs.getInt("termsofuse", 0) == 1) {
                    activity.showPromoDialog();
                } else
                    activity.showTermsDialog();
                break;
            }
            case 1: {
                // The header heart likes the shown message: the click sound plays first.
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                activity.playClickSound();
                // messageId is a string and must parse as an int, or a NumberFormatException is
                // thrown on click.
                int commentIdInt = Integer.parseInt(activity.messageId);
                // A linear scan over the liked ids decides the branch, so its cost grows with the
                // number of liked messages.
                boolean alreadyLiked = false;
                // A null likedMessageIds list counts as not liked, so the click adds a like.
                if (activity.likedMessageIds != null) {
                    for (int id : activity.likedMessageIds) {
                        if (id == commentIdInt) {
                            alreadyLiked = true;
                            break;
                        }
                    }
                }
                if (alreadyLiked) {
                    // Kullanıcı zaten beğenmiş: beğeniyi kaldır
                    activity.commentLikeIcon.setImageResource(R.drawable.likeuncheck);
                    activity.likeCountText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    // The guard keeps the count from going negative. At zero the text is blanked
                    // rather than showing "0": a count of 1 becomes 0 and shows "", and 3 becomes
                    // 2 and shows "2".
                    if (activity.likeCount > 0) {
                        activity.likeCount--;
                        if (activity.likeCount == 0) {
                            activity.likeCountText.setText("");
                        } else {
                            activity.likeCountText.setText(String.valueOf(activity.likeCount));
                        }
                    }
                    // Local state and the screen change first, and the server update then runs on
                    // a new thread, so the UI does not wait for the network.
                    activity.setMessageLiked(0, activity.messageId);
                    new Thread(new ClearLikesRunnable(activity, 0)).start();
                } else {
                    // Kullanıcı beğenmemiş: like ekle
                    activity.commentLikeIcon.setImageResource(R.drawable.likecheck);
                    activity.likeCountText.setTextColor(activity.getResources().getColor(R.color.colorRed));
                    // The count goes up with no upper check: for example 0 becomes 1 and the text
                    // shows "1", with the icon and text colour switched to the liked style.
                    activity.likeCount++;
                    activity.likeCountText.setText(String.valueOf(activity.likeCount));
                    activity.setMessageLiked(1, activity.messageId);
                    new Thread(new SaveCommentLikeRunnable(activity, 0)).start();
                }
                break;
            }
            case 2: {
                // A stored "termsofuse" of 1 opens the comment dialog, and anything else shows the
                // terms dialog first.
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                // Without a Google account, the user gets a sign-in prompt instead of the comment
                // or terms dialog.
                if (activity.googleAccount != null) {
                    if (activity.prefs.contains("termsofuse") && activity.prefs.getInt("termsofuse", 0) == 1)
                        activity.showCommentDialog();
                    else
                        activity.showTermsDialog();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.information);
                    String string = activity.getResources().getString(R.string.to_use_this_feature_login);
                    builder.setMessage(string);
                    // The prompt's only button is labelled with R.string.attention and handled by
                    // RetryClickListener with kind 1.
                    builder.setPositiveButton(R.string.attention, new RetryClickListener(activity, 1)).create().show();
                }
                break;
            }
            default: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
                // The form carries the device user id, message id and group id, and it is posted
                // to delete_content_message.php under mediaServerUrl. The response goes to
                // EmptyCallback(2). The reset below runs at once and does not wait for the reply.
                RequestCallback requestCallback = new RequestCallback();
                FormBody.FormBodyBuilder bodyBuilder = new FormBody.FormBodyBuilder();
                bodyBuilder.setType(FormBody.MEDIA_TYPE);
                bodyBuilder.add("user_id", activity.getDeviceUserId());
                bodyBuilder.add("message_id", activity.messageId);
                bodyBuilder.add("group_id", activity.groupId);
                FormBody formBody = bodyBuilder.build();
                Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
                UrlBuilder.appendUrl(new StringBuilder(), activity.mediaServerUrl, "groups/messages/delete_content_message.php", requestBuilder);
                HttpClient.enqueue(requestBuilder, "POST", formBody, requestCallback).enqueue(new EmptyCallback(2));
                // clear all selected media slots
                activity.selectedSlot = 0;
                // Resource id 0 clears each thumbnail's image.
                activity.thumbnailImage1.setImageResource(0);
                activity.thumbnailImage2.setImageResource(0);
                activity.thumbnailImage3.setImageResource(0);
                activity.thumbnailImage4.setImageResource(0);
                activity.thumbnailImage5.setImageResource(0);
                activity.thumbnailImage6.setImageResource(0);
                activity.thumbnailImage7.setImageResource(0);
                activity.thumbnailImage8.setImageResource(0);
                activity.thumbnailImage9.setImageResource(0);

                // Each slot's progress bar is hidden and its thumbnail is dimmed to half opacity,
                // which is the look of an empty slot.
                activity.progressBar1.setVisibility(View.INVISIBLE);
                activity.thumbnailImage1.setAlpha(0.5f);
                activity.progressBar2.setVisibility(View.INVISIBLE);
                activity.thumbnailImage2.setAlpha(0.5f);
                activity.progressBar3.setVisibility(View.INVISIBLE);
                activity.thumbnailImage3.setAlpha(0.5f);
                activity.progressBar4.setVisibility(View.INVISIBLE);
                activity.thumbnailImage4.setAlpha(0.5f);
                activity.progressBar5.setVisibility(View.INVISIBLE);
                activity.thumbnailImage5.setAlpha(0.5f);
                activity.progressBar6.setVisibility(View.INVISIBLE);
                activity.thumbnailImage6.setAlpha(0.5f);
                activity.progressBar7.setVisibility(View.INVISIBLE);
                activity.thumbnailImage7.setAlpha(0.5f);
                activity.progressBar8.setVisibility(View.INVISIBLE);
                activity.thumbnailImage8.setAlpha(0.5f);
                activity.progressBar9.setVisibility(View.INVISIBLE);
                activity.thumbnailImage9.setAlpha(0.5f);

                // GONE removes these views from the layout, so they take no space until they are
                // shown again.
                activity.imageContainer.setVisibility(View.GONE);
                activity.backButton.setVisibility(View.GONE);
                activity.videoContainer.setVisibility(View.GONE);

                activity.previewImage1.setVisibility(View.GONE);
                activity.previewImage2.setVisibility(View.GONE);
                activity.previewImage3.setVisibility(View.GONE);
                activity.previewImage4.setVisibility(View.GONE);
                activity.previewImage5.setVisibility(View.GONE);
                activity.previewImage6.setVisibility(View.GONE);
                activity.previewImage7.setVisibility(View.GONE);
                activity.previewImage8.setVisibility(View.GONE);
                activity.previewImage9.setVisibility(View.GONE);

                // Status texts use INVISIBLE, not GONE, so they keep their layout space while
                // hidden.
                activity.statusText1.setVisibility(View.INVISIBLE);
                activity.statusText2.setVisibility(View.INVISIBLE);
                activity.statusText3.setVisibility(View.INVISIBLE);
                activity.statusText4.setVisibility(View.INVISIBLE);
                activity.statusText5.setVisibility(View.INVISIBLE);
                activity.statusText6.setVisibility(View.INVISIBLE);
                activity.statusText7.setVisibility(View.INVISIBLE);
                activity.statusText8.setVisibility(View.INVISIBLE);
                activity.statusText9.setVisibility(View.INVISIBLE);
            }
        }
    }
}
