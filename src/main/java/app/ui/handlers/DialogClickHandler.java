/*
 * Handles a choice in a list dialog for either a city messages screen (kind 0) or a group comments
 * screen (any other kind), where text carries the context the dialog was opened for. On the city
 * screen it deletes the selected message. When text does not contain the screen's baseUrl, a
 * delete is first posted to the server in text and then the local delete task runs; otherwise only
 * the task runs. On the comments screen it posts a report for the selected comment, or it toggles
 * the block state for the user in text.
 */
package app.ui.handlers;

import validators.HttpClient;
import validators.UrlBuilder;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import callbacks.DeleteResponseHandler;
import http.FormBody;
import http.Request;
import http.RequestCallback;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.CommentRefreshCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Runs dialog actions that differ by screen.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * 0 selects the city messages branch. Any other value selects the comments branch, and then
     * target must be a Group_Comments_List_Activity.
     */
    public final int kind;
    public final AppCompatActivity target;
    public final String text;

    /**
     * The arguments come in the order target, text, kind, which differs from the field order.
     */
    public DialogClickHandler(AppCompatActivity target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
        case 0:
            City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
            // Option 0 deletes the message; other options do nothing on this screen.
            if (which == 0) {
                activity.playClickSound();
                // When text contains the current server URL, the message lives on that server
                // only, so only its delete is sent.
                if (text.contains(activity.baseUrl)) {
                    // In the else branch this delete is queued right after the media server's one,
                    // so it may run before that one completes.
                    City_Messages_List_Activity.MessagesLoadTask.deleteMessage(activity.new MessagesLoadTask());
                } else {
                    // Stored on the activity before the request is built, because the URL below is
                    // read back from deleteServerUrl.
                    activity.deleteServerUrl = text;
                    RequestCallback action = new RequestCallback();
                    FormBody.FormBodyBuilder form = new FormBody.FormBodyBuilder();
                    form.setType(FormBody.FORM);
                    form.addPart("user_id", activity.getDeviceUserId());
                    form.addPart("message_id", activity.selectedMessageId);
                    form.addPart("vip_status", String.valueOf(activity.vipStatus));
                    FormBody body = form.build();
                    Request.RequestBuilder request = new Request.RequestBuilder();
                    UrlBuilder.appendUrl(new StringBuilder(), activity.deleteServerUrl, "cities/messages/delete_message.php", request);
                    // The remote delete's reply goes to DeleteResponseHandler, and its outcome has
                    // no bearing on the local delete that follows.
                    HttpClient.newCall(request, "POST", body, action).enqueue(new DeleteResponseHandler());
                    City_Messages_List_Activity.MessagesLoadTask.deleteMessage(activity.new MessagesLoadTask());
                }
            }
            return;

        default:
            ArrayList comments = Group_Comments_List_Activity.commentItems;
            Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) target;
            // Option 0 reports the message; option 1 unblocks the user in text when blocked and
            // blocks them otherwise.
            if (which == 0) {
                commentsActivity.playClickSound();
                // The report goes out on the task's own requestClient rather than through
                // HttpClient.newCall, and its reply goes to a CommentRefreshCallback built around
                // this task.
                Group_Comments_List_Activity.ReportCommentTask task = commentsActivity.new ReportCommentTask();
                FormBody.FormBodyBuilder reportForm = new FormBody.FormBodyBuilder();
                reportForm.setType(FormBody.FORM);
                reportForm.addPart("user_id", commentsActivity.getDeviceUserId());
                reportForm.addPart("message_id", commentsActivity.selectedCommentId);
                FormBody reportBody = reportForm.build();
                Request.RequestBuilder reportRequest = new Request.RequestBuilder();
                UrlBuilder.appendUrl(new StringBuilder(), commentsActivity.serverUrl, "groups/messages/report_message.php", reportRequest);
                // Unlike the city branch, the method and body are set on the builder directly, and
                // the built Request is converted with toOkHttp before it is enqueued.
                reportRequest.method("POST", reportBody);
                Request request2 = reportRequest.build();
                task.requestClient.newCall(request2.toOkHttp()).enqueue(new CommentRefreshCallback(task));
            } else if (which == 1) {
                // Marks that a dialog option was taken, before the block or unblock runs.
                commentsActivity.optionChosen = true;
                if (commentsActivity.isUserBlocked(text)) {
                    commentsActivity.unblockUser(text);
                } else {
                    commentsActivity.blockUser(text);
                }
            }
            return;
        }
    }
}
