/*
 * Posts a new comment from the comments activity's input field. The text is kept in commentText,
 * then a multipart form with the device user, message, group, answer_id and text is sent to
 * create_comment.php. The dialog is closed whether or not anything was sent.
 */
package app.ui.actions;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.GroupCommentPostCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import validators.UrlBuilder;

public final class CommentSendClickListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentSendClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Comments_List_Activity gc = this.activity;
        gc.playClickSound();
        String text = gc.commentInput.getText().toString();
        // Empty input skips the request entirely; both reads of the text come from the same field.
        if (gc.commentInput.getText().toString().length() > 0) {
            gc.commentText = text;
            Group_Comments_List_Activity.CommentPostHolder sender = gc.new CommentPostHolder();
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", gc.getDeviceUserId());
            bodyBuilder.addFormDataPart("message_id", gc.messageId);
            bodyBuilder.addFormDataPart("group_id", gc.groupId);
            // answer_id is sent as an empty string, so the form always carries that field.
            bodyBuilder.addFormDataPart("answer_id", "");
            bodyBuilder.addFormDataPart("comment_text", gc.commentText);
            okhttp3.MultipartBody body = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), gc.serverUrl, "groups/comments/create_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            // The request goes out asynchronously; GroupCommentPostCallback handles the response
            // through the same sender.
            sender.client.newCall(request).enqueue(new GroupCommentPostCallback(sender));
        }
        // Cancel runs on every path, including the empty-input one.
        dialog.cancel();
    }
}
