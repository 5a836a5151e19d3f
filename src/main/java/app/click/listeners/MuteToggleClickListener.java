/*
 * Toggles feed sound for the whole activity. The shared soundOn flag is flipped, and the new
 * volume, 0 or 1, is pushed both to this row's player and to the activity's own playerView. The
 * row's volume button background is swapped to match, and other code reading soundOn sees the
 * change.
 */
package app.click.listeners;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter.PostViewHolder;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final PostsAdapter outerHolder;
    public final PostViewHolder holder;

    public MuteToggleClickListener(PostsAdapter outerHolder, PostViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Feed_Posts_List_Activity activity = outerHolder.activity;
        boolean soundOn = activity.soundOn;
        PostViewHolder holder = this.holder;

        // Muting sets the ic_sound_on background and unmuting sets ic_sound_off. In both branches
        // the flag is written before any volume changes.
        if (soundOn) {
            activity.soundOn = false;
            holder.volumeButton.setBackgroundResource(R.drawable.ic_sound_on);
            StyledPlayerView videoPlayer = holder.playerView;
            // If the row's view has no player attached yet, only its button and the flag change.
            // The player view itself must be non-null.
            if (videoPlayer.getPlayer() != null) {
                videoPlayer.getPlayer().setVolume(0f);
            }
            StyledPlayerView playerView = activity.playerView;
            if (playerView != null && playerView.getPlayer() != null) {
                playerView.getPlayer().setVolume(0f);
            }
        } else {
            holder.volumeButton.setBackgroundResource(R.drawable.ic_sound_off);
            activity.soundOn = true;
            StyledPlayerView videoPlayer = holder.playerView;
            if (videoPlayer.getPlayer() != null) {
                videoPlayer.getPlayer().setVolume(1f);
            }
            StyledPlayerView playerView = activity.playerView;
            if (playerView != null && playerView.getPlayer() != null) {
                playerView.getPlayer().setVolume(1f);
            }
        }
    }
}
