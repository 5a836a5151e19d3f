/*
 * Sets the message-creation activity's soundEnabled flag when a SoundPool reports a finished load,
 * whatever the sample ID and status, so any reported load sets the flag.
 */
package app.ui.actions;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class CreateMessageSoundLoadListener
implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int n, int n2) {
        this.activity.soundEnabled = true;
    }

    public final Group_Create_Message_Activity activity;

    public CreateMessageSoundLoadListener(Group_Create_Message_Activity group_Create_Message_Activity) {
        this.activity = group_Create_Message_Activity;
    }
}
