package listeners;

import android.view.View;

import common.ShortLinkRunnable;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The share icon of a post in a group's message list: remembers the post and opens the share sheet
 * with its text and a link to it (built on the device). The kind is kept as the caller passes it.
 */
public final class ShareIconClickListener implements View.OnClickListener {
    public final int kind;
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;

    public ShareIconClickListener(int kind, Group_Messages_List_Activity.MessageAdapter adapter,
                                  Group_Messages_List_Activity.MessageItem item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.playClickSound();
        activity.postId = item.id;
        activity.shareGroupId = activity.groupId;
        activity.pendingMessage = item.text;
        activity.runOnUiThread(new ShortLinkRunnable(1, activity, ""));
    }
}
