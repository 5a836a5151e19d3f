/*
 * ExoPlayer listener for the comments screen. Its only working callback ties the activity's
 * progress indicator to the player's state. Every other Player.Listener method has an empty body,
 * so those events are ignored. The listener reads the activity's progress field on each state
 * change, so that field must be set before the player starts reporting states.
 */
package app.ui.actions;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentsPlayerListener implements Player.Listener {
   public final Group_Comments_List_Activity activity;

   public CommentsPlayerListener(Group_Comments_List_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAvailableCommandsChanged(Player.Commands commands) {
   }

   @Override
   public final void onCues(CueGroup cueGroup) {
   }

   /**
    * Both cue overloads are empty, so subtitle cues are not handled here.
    */
   @Override
   public final void onCues(List cues) {
   }

   @Override
   public final void onEvents(Player player, Player.Events events) {
   }

   @Override
   public final void onIsLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   @Override
   public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onMetadata(Metadata metadata) {
   }

   /**
    * Pausing or resuming does not touch the indicator; only the playback state does.
    */
   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
   }

   // 1 = idle, 2 = buffering, 3 = ready, 4 = ended
   @Override
   public final void onPlaybackStateChanged(int state) {
      // Buffering (2) shows the progress indicator, and idle (1), ready (3) and ended (4) hide it.
      Group_Comments_List_Activity activity = this.activity;
      // A state outside 1 to 4 falls through every branch and leaves the indicator as it was.
      if(state != 1) {
         if(state != 2) {
            if(state != 3) {
               if(state == 4) {
                  activity.progress.hide();
               }
            } else {
               activity.progress.hide();
            }
         } else {
            activity.progress.show();
         }
      } else {
         activity.progress.hide();
      }

   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int reason) {
   }

   /**
    * When playback fails, the player moves to idle (1), so the state callback hides the indicator;
    * nothing here reacts to the error itself.
    */
   @Override
   public final void onPlayerError(PlaybackException error) {
   }

   @Override
   public final void onPlayerErrorChanged(PlaybackException error) {
   }

   /**
    * The older combined state callback is left empty, so only onPlaybackStateChanged drives the
    * indicator and each change is acted on once.
    */
   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int state) {
   }

   @Override
   public final void onPositionDiscontinuity(int reason) {
   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   /**
    * Rendering the first frame does not change the indicator; the ready state hides it instead.
    */
   @Override
   public final void onRenderedFirstFrame() {
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean enabled) {
   }

   @Override
   public final void onSkipSilenceEnabledChanged(boolean enabled) {
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
   }

   @Override
   public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
   }

   @Override
   public final void onTracksChanged(Tracks tracks) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
   }

   @Override
   public final void onVolumeChanged(float volume) {
   }
}
