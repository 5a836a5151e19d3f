package actions;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Groups_List_Activity;

/** Enables the groups list's click sound once the sound pool has loaded it. */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Groups_List_Activity activity;

    public SoundLoadListener(Groups_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Only a successful load enables the sound.
        if (status == 0) {
            activity.soundEnabled = true;
        }
    }
}
