/*
 * Sets soundEnabled on the terms screen it was built with as soon as SoundPool calls back; this
 * listener only sets the flag to true and never clears it.
 */
package listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * Lets the terms of use screen play its click sound once the clip has loaded.
 */
public final class TermsSoundListener implements SoundPool.OnLoadCompleteListener {
    public final Terms_Of_Use_Activity activity;

    public TermsSoundListener(Terms_Of_Use_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
