/*
 * Listens to an ExoPlayer instance for one content row and uses playback state changes only to
 * hide that row's progress bar. Every other Player.Listener callback is overridden with an empty
 * body, so track, metadata, error, volume and position events change nothing here. States arrive
 * as ExoPlayer's Player.STATE_* integers: 1 is idle, 2 buffering, 3 ready and 4 ended.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class PlaybackVisibilityListener implements Player.Listener {
    /**
     * The row whose progressBar this listener hides. No other field of the holder is touched.
     */
    public final Group_Open_Content_Activity.ContentAdapter.ContentViewHolder holder;

    public PlaybackVisibilityListener(Group_Open_Content_Activity.ContentAdapter.ContentViewHolder holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onCues(List<com.google.android.exoplayer2.text.Cue> list) {
    }

    @Override
    public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean b) {
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public void onVolumeChanged(float v) {
    }

    @Override
    public void onIsLoadingChanged(boolean b) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsPlayingChanged(boolean b) {
    }

    @Override
    public void onLoadingChanged(boolean b) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean b, int i) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * Errors get no handling of their own. ExoPlayer moves to the idle state after an error, and
     * onPlaybackStateChanged hides the bar for that state.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException b) {
    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i1) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
    }

    @Override
    public void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    /**
     * The bar is set to INVISIBLE rather than GONE, so it keeps its space in the layout and the
     * row does not shift.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            // Idle, either before preparation or after a stop or error: nothing is loading, so the
            // bar is hidden.
            case 1:
                holder.progressBar.setVisibility(View.INVISIBLE);
                break;
            // Buffering: the bar keeps whatever visibility it already has, so a bar hidden earlier
            // is not shown again by this listener.
            case 2:
                // state 2 leaves the progress bar as it is
                break;
            // Ready: enough media is buffered to play, so the bar is hidden.
            case 3:
                holder.progressBar.setVisibility(View.INVISIBLE);
                break;
            // Ended: hidden as well. Any value outside 1 to 4 matches no case and has no effect.
            case 4:
                holder.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

}
