/*
 * Runs once a share link is ready. It takes the post's text, link, server and id from whichever of
 * the two group screens it was given and hides that screen's progress bar. It then posts the
 * repost form in the background and opens the chooser. Any other Activity shares only the given
 * link after an empty text, and no repost is sent. The screens' fields are read when run is
 * called, not when the runnable is built.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import network.RepostCallback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import util.UserIdProvider;
import validators.HttpClient;
import validators.UrlBuilder;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Shares (reposts) a group post: tells the server (groups/messages/repost_message.php, as the feed's
 * share does) and opens the system share sheet with the post's text and link. An empty link (the
 * short-link service gave none) falls back to the long link built on the device. The kind is kept
 * as the caller passes it.
 */
public final class ShortLinkRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final String link;

    public ShortLinkRunnable(int kind, Activity activity, String link) {
        this.kind = kind;
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void run() {
        String text = "";
        String finalLink = link;
        String serverUrl = null;
        String postId = null;
        if (activity instanceof Group_Comments_List_Activity) {
            Group_Comments_List_Activity comments = (Group_Comments_List_Activity) activity;
            // Null counts as no link as well, not only the empty string.
            if (finalLink == null || finalLink.equals("")) {
                finalLink = String.valueOf(Group_Comments_List_Activity.buildShareLink(comments.messageIdText, comments.groupId));
            }
            text = comments.messageBody != null ? comments.messageBody : "";
            serverUrl = comments.serverUrl;
            postId = comments.messageIdText;
            if (comments.progressBar != null) comments.progressBar.setVisibility(View.INVISIBLE);
        } else if (activity instanceof Group_Messages_List_Activity) {
            Group_Messages_List_Activity messages = (Group_Messages_List_Activity) activity;
            if (finalLink == null || finalLink.equals("")) {
                finalLink = String.valueOf(Group_Messages_List_Activity.shareMessage(messages.sharePostId, messages.groupId));
            }
            text = messages.pendingMessage != null ? messages.pendingMessage : "";
            serverUrl = messages.serverUrl;
            postId = messages.sharePostId;
            if (messages.progressBar != null) messages.progressBar.setVisibility(View.INVISIBLE);
        }
        // Both values stay null unless one of the two screens set them, so the repost is also
        // skipped when that screen had no server or post id.
        if (serverUrl != null && postId != null) {
            // The repost is sent and not awaited; the share sheet opens whatever its outcome.
            MultipartBody.Builder form = new MultipartBody.Builder();
            form.setType(MultipartBody.FORM);
            form.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            form.addFormDataPart("message_id", postId);
            Request.Builder request = new Request.Builder();
            UrlBuilder.buildUrl(new StringBuilder(), serverUrl, "groups/messages/repost_message.php", request);
            // A fresh OkHttpClient is built for this single request.
            HttpClient.newCall(request, "POST", form.build(), new OkHttpClient()).enqueue(new RepostCallback());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Text and link are joined by a space and a newline: text Hi and link L give "Hi \nL", and
        // with no text the message starts with " \n".
        intent.putExtra(Intent.EXTRA_TEXT, text + " \n" + finalLink);
        intent.setType("text/plain");
        // The chooser gets an empty title.
        activity.startActivity(Intent.createChooser(intent, ""));
    }
}
