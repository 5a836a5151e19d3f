package actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Tap on the seventh media tile of a post in a group's message list: opens the post's media
 * full screen at position 7.
 */
public final class SeventhTileListener implements View.OnClickListener {
    public static final int POSITION = 7;
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;

    public SeventhTileListener(Group_Messages_List_Activity.MessageAdapter adapter, Group_Messages_List_Activity.MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity.openContent(adapter.activity, item.id, POSITION, item.mediaCount,
                item.blurStatus, item.mediaServer, item.videoStatus);
    }
}
