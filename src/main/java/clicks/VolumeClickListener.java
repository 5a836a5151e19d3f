package clicks;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The sound button on a video post in a group's message list: turns the videos' sound off or on
 * (volumeOn is shared by all rows) and sets this row's player and button to match. The kind is
 * kept as the caller passes it.
 */
public final class VolumeClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageAdapter.MessageViewHolder holder;
    public final int kind;

    public VolumeClickListener(Group_Messages_List_Activity.MessageAdapter adapter,
                               Group_Messages_List_Activity.MessageAdapter.MessageViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.playClickSound();
        activity.volumeOn = !activity.volumeOn;
        if (holder.player != null) {
            holder.player.setVolume(activity.volumeOn ? 1f : 0f);
        }
        holder.volumeButton.setBackgroundResource(activity.volumeOn ? 2131231280 : 2131231279);
    }
}
