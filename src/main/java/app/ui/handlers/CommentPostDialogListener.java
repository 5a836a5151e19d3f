/*
 * Handles the confirm button of the new-comment dialog. It calls hideInput, and when the input
 * field holds text it posts that text as a multipart form to the comments script on the server.
 * CommentCreateCallback then handles the reply through the task object. The dialog is cancelled in
 * every case.
 */
package app.ui.handlers;

import validators.UrlBuilder;

import android.content.DialogInterface;


import okhttp3.MultipartBody;
import okhttp3.Request;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CommentCreateCallback;

public final class CommentPostDialogListener implements DialogInterface.OnClickListener {

    public final City_Comments_List_Activity activity;

    public CommentPostDialogListener(City_Comments_List_Activity aActivity) {
        activity = aActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity screen = activity;
        screen.hideInput();
        String text = screen.commentInput.getText().toString();
        // Empty text sends no request, but the dialog is still cancelled below.
        if (screen.commentInput.getText().toString().length() > 0) {
            // lastSentComment holds the text so the create callback can read what was sent.
            screen.lastSentComment = text;
            City_Comments_List_Activity.CommentPostTask task = screen.new CommentPostTask();
            // Send the new comment as a multipart form
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", screen.getDeviceUserId());
            bodyBuilder.addFormDataPart("message_id", screen.messageId);
            bodyBuilder.addFormDataPart("answer_id", "");
            bodyBuilder.addFormDataPart("comment_text", screen.lastSentComment);
            bodyBuilder.addFormDataPart("vip_status", screen.vipStatus);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The URL is built from the screen's serverUrl plus the relative script path and
            // placed on the request builder before the method and body are set.
            UrlBuilder.setUrl(new StringBuilder(), screen.serverUrl, "cities/comments/create_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            // The call is queued asynchronously on the task's client, so onClick returns at once.
            // The response arrives later in a CommentCreateCallback built around the same task.
            task.client.newCall(request).enqueue(new CommentCreateCallback(task));
        }
        dialog.cancel();
    }
}
