/*
 * Marks the payment terms screen's click sound as usable when the sound pool reports a finished
 * load.
 */
package app.menu;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Pay_Terms_Activity;

/**
 * Lets the payment terms screen play its click sound once the clip has loaded.
 */
public final class PayTermsSoundListener implements SoundPool.OnLoadCompleteListener {
    public final Pay_Terms_Activity activity;

    public PayTermsSoundListener(Pay_Terms_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Neither status nor sampleId is checked: any completed load sets soundEnabled.
        activity.soundEnabled = true;
    }
}
