package clicks;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Tap on the admin's name at the top of a group's message list: opens the admin's profile. The
 * kind is kept as the caller passes it.
 */
public final class AdminNameClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessage item;
    public final int kind;

    public AdminNameClickListener(Group_Messages_List_Activity.MessagesAdapter adapter,
            Group_Messages_List_Activity.GroupMessage item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.playClickSound();
        Group_Messages_List_Activity.openProfile(adapter.activity, item.avatarId);
    }
}
