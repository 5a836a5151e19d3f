/*
 * Dialog button listener that plays the activity's click sound only when soundEnabled is true. It
 * plays at volume 0.12 on both channels, priority 1, no loop and normal rate; otherwise the click
 * is silent.
 */
package app.ui.actions;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class HashTagMapSoundClickListener implements DialogInterface.OnClickListener {
    public final Group_HashTag_Map_Activity activity;

    public HashTagMapSoundClickListener(Group_HashTag_Map_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_HashTag_Map_Activity activity = this.activity;
        if (activity.soundEnabled) {
            activity.soundPool.play(activity.clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }
}
