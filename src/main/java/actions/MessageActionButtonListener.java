package actions;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The share button at the top of a group's message list: opens the share sheet with the group's
 * name and a link to the group (built on the device). The kind is kept as the caller passes it.
 */
public final class MessageActionButtonListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessage item;
    public final Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder;
    public final int kind;

    public MessageActionButtonListener(Group_Messages_List_Activity.MessagesAdapter adapter,
                                       Group_Messages_List_Activity.GroupMessage item,
                                       Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder,
                                       int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.playClickSound();
        activity.shareGroupId = activity.groupId;
        String link = String.valueOf(Group_Messages_List_Activity.shareGroup(activity.groupId));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, item.name + " \n" + link);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, ""));
    }
}
