/*
 * Sets the groups list activity's soundEnabled flag whenever the SoundPool reports that a sample
 * load finished, whichever sample ID or status it reports.
 */
package app.ui.actions;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class GroupsLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final Groups_List_Activity activity;

    public GroupsLoadCompleteListener(Groups_List_Activity groups_List_Activity) {
        this.activity = groups_List_Activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        this.activity.soundEnabled = true;
    }
}
