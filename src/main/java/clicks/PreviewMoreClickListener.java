package clicks;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The "more" link under the group's description at the top of its message list: shows the whole
 * description and hides the link. The kind is kept as the caller passes it.
 */
public final class PreviewMoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Group_Messages_List_Activity.MessagesAdapter adapter;
    public final Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder;

    public PreviewMoreClickListener(int kind, Group_Messages_List_Activity.MessagesAdapter adapter,
                                    Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.playClickSound();
        holder.previewText.setText(adapter.activity.messageText);
        holder.moreView.setVisibility(View.GONE);
    }
}
