/*
 * Sets soundEnabled on the settings screen it was built with as soon as SoundPool calls back; this
 * listener only sets the flag to true and never clears it.
 */
package listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Preference_Activity;

/**
 * Lets the settings screen play its click sound once the clip has loaded.
 */
public final class PreferenceSoundListener implements SoundPool.OnLoadCompleteListener {
    public final Preference_Activity activity;

    public PreferenceSoundListener(Preference_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
