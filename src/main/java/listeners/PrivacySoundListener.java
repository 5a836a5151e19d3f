/*
 * Flips the privacy screen's soundEnabled to true when SoundPool reports a load; nothing here
 * turns it back to false.
 */
package listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Privacy_Activity;

/**
 * Lets the privacy screen play its click sound once the clip has loaded.
 */
public final class PrivacySoundListener implements SoundPool.OnLoadCompleteListener {
    public final Privacy_Activity activity;

    public PrivacySoundListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
