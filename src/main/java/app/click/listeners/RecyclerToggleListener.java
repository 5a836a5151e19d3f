package app.click.listeners;

import tat.example.ildar.seer.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Adapter click: opens a feed post or toggles the sound of group message videos. */
public final class RecyclerToggleListener implements View.OnClickListener {
    public final int kind;

    public final RecyclerView.Adapter holder;
    public final Object item;

    public RecyclerToggleListener(RecyclerView.Adapter holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 opens a feed post; any other kind toggles sound, and then the item must be a
        // MessageViewHolder rather than a message.
        switch (kind) {

            case 0: {
                final Feed_Posts_List_Activity.PostsAdapter parent = (Feed_Posts_List_Activity.PostsAdapter) holder;
                final Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) item;

                int cls = post.layoutType;

                // Only layout type 8 gets option 6; every other type gets option 7.
                if (cls == 8) {
                    Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 6, cls, post.blurStatus, post.mediaServer, post.videoStatus);
                } else {
                    Feed_Posts_List_Activity.openContent(parent.activity, post.messageId, 7, cls, post.blurStatus, post.mediaServer, post.videoStatus);
                }
                return;
            }

            default: {
                Group_Messages_List_Activity activity = ((Group_Messages_List_Activity.MessageAdapter) holder).activity;

                final Group_Messages_List_Activity.MessageAdapter.MessageViewHolder viewHolder =
                        (Group_Messages_List_Activity.MessageAdapter.MessageViewHolder) item;

                // The activity-wide volumeOn flag is the single source of truth; each branch flips
                // it and then sets both the row's player and the activity's player to match.
                if (activity.volumeOn) {
                    activity.volumeOn = false;

                    // Button background resource id for the muted state; the other branch sets a
                    // different id for the unmuted state.
                    viewHolder.volumeButton.setBackgroundResource(
                            R.drawable.volume_off_button
                    );

                    // Players may not be attached yet (and playerView is set only once a neighbour
                    // row is attached), so each volume change is skipped when either is missing,
                    // while the flag and icon still change.
                    if (viewHolder.videoView.getPlayer() != null) {
                        viewHolder.videoView.getPlayer()
                                .setVolume(0f);
                    }

                    if (activity.playerView != null && activity.playerView.getPlayer() != null) {
                        activity.playerView.getPlayer()
                                .setVolume(0f);
                    }
                } else {
                    viewHolder.volumeButton.setBackgroundResource(
                            R.drawable.volume_on_button
                    );

                    activity.volumeOn = true;

                    if (viewHolder.videoView.getPlayer() != null) {
                        viewHolder.videoView.getPlayer()
                                .setVolume(1f);
                    }

                    if (activity.playerView != null && activity.playerView.getPlayer() != null) {
                        activity.playerView.getPlayer()
                                .setVolume(1f);
                    }
                }
            }
        }
    }
}
