/*
 * Click handler whose behavior is picked by an integer code: code 0 plays a click sound, stops any
 * media playback and then finishes a content screen, and any other code passes the stored target
 * and the clicked view to m7_2.a. The target is cast per code, so it must match the code it was
 * built with.
 */
package app.ui.actions;

import android.view.View;

import com.my.target.m7_2;
import com.my.target.s7_2;

import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

public final class ButtonClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Group_Open_Content_Activity group_Open_Content_Activity = (Group_Open_Content_Activity)this.target;
                group_Open_Content_Activity.playClickSound();
                // Playback is stopped only when the activity marks its player as active; otherwise
                // the activity finishes without touching either player reference.
                if (group_Open_Content_Activity.playerActive) {
                    com.google.android.exoplayer2.ExoPlayer player = group_Open_Content_Activity.player;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        group_Open_Content_Activity.player.stop();
                        group_Open_Content_Activity.player.seekTo(0L);
                    }
                    // The view's player is handled separately from the player field because they
                    // may be different instances; each is paused, stopped and rewound to position
                    // 0.
                    if (group_Open_Content_Activity.playerView.getPlayer() != null) {
                        group_Open_Content_Activity.playerView.getPlayer().setPlayWhenReady(false);
                        group_Open_Content_Activity.playerView.getPlayer().stop();
                        group_Open_Content_Activity.playerView.getPlayer().seekTo(0L);
                    }
                }
                group_Open_Content_Activity.finish();
                return;
            }
            default: {
                m7_2.a((s7_2)this.target, view);
            }
        }
    }

    public final int action;
    public final Object target;

    public ButtonClickListener(Object object, int n) {
        this.action = n;
        this.target = object;
    }
}
