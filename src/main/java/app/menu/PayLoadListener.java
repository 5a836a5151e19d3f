/*
 * Marks the pay screen's click sound as usable when the sound pool reports a finished load.
 */
package app.menu;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Lets the pay screen play its click sound once the clip has loaded.
 */
public final class PayLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Pay_Activity activity;

    public PayLoadListener(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Any completed load sets the flag, whatever its status.
        activity.soundEnabled = true;
    }
}
