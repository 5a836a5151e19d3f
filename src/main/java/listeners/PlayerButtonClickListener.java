package listeners;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * The play button over the video of the message on the group comments screen: pauses a playing
 * video and starts a paused one. The kind is kept as the caller passes it.
 */
public final class PlayerButtonClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final int kind;

    public PlayerButtonClickListener(Group_Comments_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        if (activity.player == null) {
            return;
        }
        if (activity.player.isPlaying()) {
            activity.player.pause();
            activity.videoPlaying = false;
        } else {
            activity.player.setPlayWhenReady(true);
            activity.player.play();
            activity.videoPlaying = true;
        }
    }
}
