/*
 * Handles a moderator's choice in a comment dialog. Choice 0 deletes the comment, and its media
 * too when text names a media server rather than the main server. Choice 1 bans or unbans the
 * comment's author in the group depending on mode, posting user_id and group_id as a multipart
 * form and updating the shown ban state at once. Any other choice does nothing.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.content.DialogInterface;

import tat.example.ildar.seer.SilentCallback;
import network.UnbanCallback;


import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import validators.HttpClient;
import validators.UrlBuilder;

public final class CommentBanDialogListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final String text;
    public final int mode;

    public CommentBanDialogListener(int mode, String text, Group_Comments_List_Activity activity) {
        this.activity = activity;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Comments_List_Activity gc = this.activity;
        if (which == 0) {
            gc.playClickSound();
            // moderatorDelete is raised before either delete task is created.
            gc.moderatorDelete = true;
            // Text containing the server URL is a plain comment; otherwise it is the media server,
            // where the media are deleted together with the comment.
            if (this.text.contains(gc.serverUrl)) {
                Group_Comments_List_Activity.DeleteCommentTask.deleteComment(gc.new DeleteCommentTask());
            } else {
                // mediaServer is assigned before the tasks are created, so it already holds the
                // media server when they start; the media delete is started before the comment
                // delete.
                gc.mediaServer = this.text;
                Group_Comments_List_Activity.DeleteMessageTask.deleteMessage(gc.new DeleteMessageTask());
                Group_Comments_List_Activity.DeleteCommentTask.deleteComment(gc.new DeleteCommentTask());
            }
        } else {
            gc.getClass();
            if (which == 1) {
                // Mode 0 bans, shows the banned toast and sets authorBanState to 1; any other mode
                // unbans and sets it to 0.
                if (mode == 0) {
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
                    bodyBuilder.setType(okhttp3.MultipartBody.FORM);
                    bodyBuilder.addFormDataPart("user_id", gc.selectedAuthorId);
                    bodyBuilder.addFormDataPart("group_id", gc.groupId);
                    okhttp3.MultipartBody body = bodyBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    UrlBuilder.setUrl(new StringBuilder(), gc.serverUrl, "groups/control/ban_user.php", requestBuilder);
                    // The toast and the state change follow right after enqueue, without waiting
                    // for the server, so they appear even if the request later fails.
                    HttpClient.newCall(requestBuilder, "POST", body, client).enqueue(new SilentCallback());
                    gc.showToast(gc.getResources().getString(R.string.user_banned));
                    gc.authorBanState = 1;
                } else {
                    okhttp3.OkHttpClient client2 = new okhttp3.OkHttpClient();
                    okhttp3.MultipartBody.Builder bodyBuilder2 = new okhttp3.MultipartBody.Builder();
                    bodyBuilder2.setType(okhttp3.MultipartBody.FORM);
                    bodyBuilder2.addFormDataPart("user_id", gc.selectedAuthorId);
                    bodyBuilder2.addFormDataPart("group_id", gc.groupId);
                    okhttp3.MultipartBody body2 = bodyBuilder2.build();
                    okhttp3.Request.Builder requestBuilder2 = new okhttp3.Request.Builder();
                    UrlBuilder.setUrl(new StringBuilder(), gc.serverUrl, "groups/control/unban_user.php", requestBuilder2);
                    HttpClient.newCall(requestBuilder2, "POST", body2, client2).enqueue(new UnbanCallback());
                    gc.showToast(gc.getResources().getString(R.string.user_unbanned));
                    gc.authorBanState = 0;
                }
            }
        }
    }
}
