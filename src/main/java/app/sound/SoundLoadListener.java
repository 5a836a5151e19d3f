/*
 * Marks the other user's profile screen's click sound as usable when the sound pool reports a
 * finished load.
 */
package app.sound;

import android.media.SoundPool;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Lets another user's profile screen play its click sound once the clip has loaded. Kind 1 is
 * that screen, the only one.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Other_Profile_Activity activity;
    public final int kind;

    public SoundLoadListener(Other_Profile_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Neither status nor sampleId is checked, and kind is not read: any completed load sets
        // soundEnabled.
        activity.soundEnabled = true;
    }
}
