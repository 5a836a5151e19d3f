/*
 * Toggles sound for a content item. One click flips the activity-wide volumeOn flag, swaps this
 * holder's mute button icon, and sets the volume of the player attached to this holder's player
 * view to 0 or 1. The flag lives on the activity and is shared by every holder, but only this
 * holder's player is changed.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

public final class ItemClickListener implements View.OnClickListener {
    public final Group_Open_Content_Activity.ContentAdapter owner;
    public final Group_Open_Content_Activity.ContentAdapter.ContentViewHolder holder;

    public ItemClickListener(Group_Open_Content_Activity.ContentAdapter contentAdapter, Group_Open_Content_Activity.ContentAdapter.ContentViewHolder contentViewHolder) {
        this.owner = contentAdapter;
        this.holder = contentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Group_Open_Content_Activity group_Open_Content_Activity = this.owner.outer;
        Group_Open_Content_Activity.ContentAdapter.ContentViewHolder contentViewHolder = this.holder;
        // Toggles the player's sound together with the mute button icon
        if (group_Open_Content_Activity.volumeOn) {
            group_Open_Content_Activity.volumeOn = false;
            contentViewHolder.muteButton.setBackgroundResource(R.drawable.ic_no_volume_icon);
            com.google.android.exoplayer2.Player player = contentViewHolder.itemPlayerView.getPlayer();
            // A player view with no player attached still gets the flag and icon change; only the
            // volume step is skipped.
            if (player != null) {
                player.setVolume(0.0f);
            }
        } else {
            contentViewHolder.muteButton.setBackgroundResource(R.drawable.ic_volume_icon);
            group_Open_Content_Activity.volumeOn = true;
            com.google.android.exoplayer2.Player player = contentViewHolder.itemPlayerView.getPlayer();
            if (player != null) {
                player.setVolume(1.0f);
            }
        }
    }
}
