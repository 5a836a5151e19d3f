/*
 * Flips the support screen's soundEnabled to true when SoundPool reports a load; nothing here
 * turns it back to false.
 */
package listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Support_Activity;

/**
 * Lets the support screen play its click sound once the clip has loaded.
 */
public final class SupportSoundListener implements SoundPool.OnLoadCompleteListener {
    public final Support_Activity activity;

    public SupportSoundListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
