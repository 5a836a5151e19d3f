/*
 * Ties ExoPlayer playback state to the progress bar of one message row's view holder. Only
 * onPlaybackStateChanged has a body, and every other override is empty, so play, pause, errors and
 * track changes leave the row untouched.
 */
package tat.example.ildar.seer.groups;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class PlayerStateListener implements Player.Listener
{
    /**
     * The row whose progressBar this listener drives; it is set once in the constructor.
     */
    public final Group_Messages_List_Activity.MessageAdapter.MessageViewHolder holder;

    public PlayerStateListener(Group_Messages_List_Activity.MessageAdapter.MessageViewHolder holder)
    {this.holder = holder;}

    /**
     * Empty overrides like this one keep these player events from having any effect here.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying){}

    @Override
    public void onPositionDiscontinuity(int reason){}

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason){}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason){}

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands){}

    @Override
    public void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters trackSelectionParameters){}

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason){}

    @Override
    public void onTracksChanged(Tracks trackGroups){}

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata){}

    @Override
    public void onLoadingChanged(boolean isLoading){}

    @Override
    public void onIsLoadingChanged(boolean isLoading){}

    @Override
    public void onPlaybackStateChanged(int playbackState)
    {
        // Buffering shows the holder's progress bar, and the idle, ready and ended states hide it.
        switch (playbackState){
            case Player.STATE_IDLE:
                holder.progressBar.hide();
                break;

            case Player.STATE_BUFFERING:
                holder.progressBar.show();
                break;

            case Player.STATE_READY:
                holder.progressBar.hide();
                break;

            // The bar is hidden when playback reaches the end as well.
            case Player.STATE_ENDED:
                holder.progressBar.hide();
                break;
        }
    }

    /**
     * Play and pause changes do not touch the bar; only the playback state does.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)
    {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason){}

    @Override
    public void onRepeatModeChanged(int repeatMode){}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled){}

    /**
     * Errors are not handled here; the bar hides through the idle state the player moves to.
     */
    @Override
    public void onPlayerError(PlaybackException error){}

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState){}

    @Override
    public void onPlayerErrorChanged(PlaybackException error){}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters){}

    @Override
    public void onVolumeChanged(float volume){}

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize){}

    /**
     * Also empty, so batched events add nothing beyond the single callbacks.
     */
    @Override
    public void onEvents(Player player, Player.Events events){}

    @Override
    public void onSurfaceSizeChanged(int width, int height){}

    @Override
    public void onRenderedFirstFrame(){}

    @Override
    public void onMetadata(Metadata metadata){}

    @Override
    public void onCues(List<com.google.android.exoplayer2.text.Cue> cues){}

    @Override
    public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup){}

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled){}

}
