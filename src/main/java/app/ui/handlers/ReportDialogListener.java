/*
 * Handles a choice in the report/block dialog, where the chosen item index decides between sending
 * a report to the server, blocking or unblocking targetName, or doing nothing. host is cast to the
 * activity type picked by screenType, so a mismatched pair throws ClassCastException on the first
 * click. A report is a multipart form with the device user id and the target's id, posted to a
 * report endpoint under the host's serverUrl. It is enqueued on the OkHttp client of a fresh inner
 * helper of the host, so onClick returns before the server answers.
 */
package app.ui.handlers;

import validators.UrlBuilder;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.Request;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.ReportCallback;
import tat.example.ildar.seer.groups.CommentPostCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.SecondNoticeCallback;

/**
 * Serves the report/block dialog of three screens: screenType 0 drives a City_Comments_List_Activity
 * host, 2 a Group_Comments_List_Activity host (a comment's menu), and any other value a
 * Group_Messages_List_Activity host.
 */
public final class ReportDialogListener implements DialogInterface.OnClickListener {

    public final int screenType;

    public final AppCompatActivity host;
    /**
     * When true, item 1 unblocks targetName; when false, it blocks it.
     */
    public final boolean isOwnItem;
    public final String targetName;

    /**
     * Arguments map as z to isOwnItem, str to targetName and i to screenType.
     */
    public ReportDialogListener(AppCompatActivity host, boolean z, String str, int i) {
        this.screenType = i;
        this.host = host;
        this.isOwnItem = z;
        this.targetName = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped dialog item: 0 reports, 1 blocks or unblocks, and any
        // other index is ignored.
        switch (screenType) {
            case 0:
                ArrayList comments = City_Comments_List_Activity.comments;
                City_Comments_List_Activity activity = (City_Comments_List_Activity) this.host;
                if (which == 0) {
                    activity.playClickSound();
                    City_Comments_List_Activity.RequestSender requestSender = activity.new RequestSender();
                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                    bodyBuilder.setType(MultipartBody.FORM);
                    bodyBuilder.addFormDataPart("user_id", activity.getDeviceUserId());
                    // The reported comment is whichever id lastUpdatedComment holds at click time,
                    // not one captured when the dialog was built.
                    bodyBuilder.addFormDataPart("comment_id", activity.lastUpdatedComment);
                    MultipartBody formBody = bodyBuilder.build();
                    Request.Builder builder = new Request.Builder();
                    UrlBuilder.applyUrl(new StringBuilder(), activity.serverUrl, "cities/comments/report_comment.php", builder);
                    builder.method("POST", formBody);
                    Request request = builder.build();
                    // enqueue runs the call on OkHttp's background dispatcher, and the result is
                    // handled by a ReportCallback wrapping requestSender rather than here.
                    requestSender.client.newCall(request).enqueue(new ReportCallback(requestSender));
                    return;
                }
                if (which == 1) {
                    if (this.isOwnItem) {
                        // Uses targetName as captured at construction, so the dialog acts on the
                        // user it was built for.
                        activity.unblockUser(this.targetName);
                        return;
                    } else {
                        activity.blockUser(this.targetName);
                        return;
                    }
                }
                activity.getClass();
                return;

            case 2:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) this.host;
                // Item 0 reports the selected comment; comments are reported as group messages.
                if (which == 0) {
                    commentsActivity.playClickSound();
                    Group_Comments_List_Activity.CommentPostHandler handler = commentsActivity.new CommentPostHandler();
                    MultipartBody.Builder bodyBuilder3 = new MultipartBody.Builder();
                    bodyBuilder3.setType(MultipartBody.FORM);
                    bodyBuilder3.addFormDataPart("user_id", commentsActivity.getDeviceUserId());
                    // Unlike the city screen, the id sent is selectedCommentId under the
                    // message_id field, to the same endpoint the messages screen uses.
                    bodyBuilder3.addFormDataPart("message_id", commentsActivity.selectedCommentId);
                    Request.Builder builder3 = new Request.Builder();
                    UrlBuilder.applyUrl(new StringBuilder(), commentsActivity.serverUrl, "groups/messages/report_message.php", builder3);
                    builder3.method("POST", bodyBuilder3.build());
                    // The response goes to a CommentPostCallback wrapping the new
                    // CommentPostHandler.
                    handler.client.newCall(builder3.build()).enqueue(new CommentPostCallback(handler));
                } else if (which == 1) {
                    if (this.isOwnItem) {
                        commentsActivity.unblockUser(this.targetName);
                    } else {
                        commentsActivity.blockUser(this.targetName);
                    }
                }
                // Indexes other than 0 and 1 reach this return without any effect.
                return;

            // Every other screenType lands here, so a new screen needs its own case above or it
            // will be cast to the group activity.
            default:
                ArrayList messages = Group_Messages_List_Activity.messageItems;
                Group_Messages_List_Activity activity2 = (Group_Messages_List_Activity) this.host;
                if (which == 0) {
                    activity2.playClickSound();
                    Group_Messages_List_Activity.CommentsLoader commentsLoader = activity2.new CommentsLoader();
                    MultipartBody.Builder bodyBuilder2 = new MultipartBody.Builder();
                    bodyBuilder2.setType(MultipartBody.FORM);
                    bodyBuilder2.addFormDataPart("user_id", activity2.getDeviceUserId());
                    // Here the reported id is the host's messageId field rather than a selected
                    // comment.
                    bodyBuilder2.addFormDataPart("message_id", activity2.messageId);
                    MultipartBody formBody2 = bodyBuilder2.build();
                    Request.Builder builder2 = new Request.Builder();
                    UrlBuilder.applyUrl(new StringBuilder(), activity2.serverUrl, "groups/messages/report_message.php", builder2);
                    builder2.method("POST", formBody2);
                    Request request2 = builder2.build();
                    // The response is handled by a SecondNoticeCallback wrapping this
                    // commentsLoader.
                    commentsLoader.client.newCall(request2).enqueue(new SecondNoticeCallback(commentsLoader));
                    return;
                }
                if (which == 1) {
                    if (this.isOwnItem) {
                        activity2.unblockUser(this.targetName);
                        return;
                    } else {
                        activity2.blockUser(this.targetName);
                        return;
                    }
                }
                activity2.getClass();
                return;
        }
    }
}
