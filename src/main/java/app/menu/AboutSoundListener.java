/*
 * Marks the about screen's click sound as usable when the sound pool reports a finished load.
 */
package app.menu;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.About_Activity;

/**
 * Lets the about screen play its click sound once the clip has loaded.
 */
public final class AboutSoundListener implements SoundPool.OnLoadCompleteListener {
    public final About_Activity activity;
    /** Kind of owner; the about screen passes 0, the only kind there is. */
    public final int kind;

    public AboutSoundListener(About_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Neither status nor sampleId is checked: any completed load sets soundEnabled.
        activity.soundEnabled = true;
    }
}
