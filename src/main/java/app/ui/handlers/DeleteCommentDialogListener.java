/*
 * Handles a choice in the comment options dialog. The first item sends a POST with the device user
 * id and the chosen comment id to the delete script on the server, and CommentDeleteCallback
 * receives the reply through the task object.
 */
package app.ui.handlers;

import validators.UrlBuilder;

import android.content.DialogInterface;


import okhttp3.MultipartBody;
import okhttp3.Request;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CommentDeleteCallback;

public final class DeleteCommentDialogListener implements DialogInterface.OnClickListener {

    public final City_Comments_List_Activity activity;

    public DeleteCommentDialogListener(City_Comments_List_Activity aActivity) {
        activity = aActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity screen = activity;
        // Only the first dialog item deletes the selected comment
        if (which == 0) {
            screen.hideInput();
            City_Comments_List_Activity.CommentDeleteTask task = screen.new CommentDeleteTask();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", screen.getDeviceUserId());
            // lastUpdatedComment must already be set by the list before this dialog opens.
            bodyBuilder.addFormDataPart("comment_id", screen.lastUpdatedComment);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The URL joins serverUrl and the relative script path, and the request is then set to
            // POST with the form body.
            UrlBuilder.setUrl(new StringBuilder(), screen.serverUrl, "cities/comments/delete_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            // enqueue returns at once, and the result is handled later by CommentDeleteCallback on
            // an OkHttp callback thread rather than the UI thread.
            task.client.newCall(request).enqueue(new CommentDeleteCallback(task));
        }
    }
}
