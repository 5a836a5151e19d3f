/*
 * Sets the content-viewing activity's soundEnabled flag when a SoundPool reports a finished load;
 * the sample ID and status are not checked.
 */
package app.ui.actions;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

public final class SoundLoadListener2
implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int n, int n2) {
        this.activity.soundEnabled = true;
    }

    public final Group_Open_Content_Activity activity;

    public SoundLoadListener2(Group_Open_Content_Activity group_Open_Content_Activity) {
        this.activity = group_Open_Content_Activity;
    }
}
