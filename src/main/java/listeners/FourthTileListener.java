package listeners;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Tap on the fourth media tile of a post in a group's message list: opens the post's media
 * full screen at position 4. The kind is kept as the caller passes it.
 */
public final class FourthTileListener implements View.OnClickListener {
    public static final int POSITION = 4;
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;
    public final int kind;

    public FourthTileListener(int kind, Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.MessageItem item) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity.openContent(adapter.activity, item.id, POSITION, item.mediaCount,
                item.blurStatus, item.mediaServer, item.videoStatus);
    }
}
