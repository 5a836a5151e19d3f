package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Shares a group post: opens the system share sheet with the post's text and link. An empty link
 * (the short-link service gave none) falls back to the long link built on the device. The kind is
 * kept as the caller passes it.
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
        if (activity instanceof Group_Comments_List_Activity) {
            Group_Comments_List_Activity comments = (Group_Comments_List_Activity) activity;
            if (finalLink == null || finalLink.equals("")) {
                finalLink = String.valueOf(Group_Comments_List_Activity.buildShareLink(comments.messageIdText, comments.groupId));
            }
            text = comments.messageBody != null ? comments.messageBody : "";
            if (comments.progressBar != null) comments.progressBar.setVisibility(View.INVISIBLE);
        } else if (activity instanceof Group_Messages_List_Activity) {
            Group_Messages_List_Activity messages = (Group_Messages_List_Activity) activity;
            if (finalLink == null || finalLink.equals("")) {
                finalLink = String.valueOf(Group_Messages_List_Activity.shareMessage(messages.sharePostId, messages.groupId));
            }
            text = messages.pendingMessage != null ? messages.pendingMessage : "";
            if (messages.progressBar != null) messages.progressBar.setVisibility(View.INVISIBLE);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text + " \n" + finalLink);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, ""));
    }
}
