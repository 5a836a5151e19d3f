/*
 * Registered on a SoundPool, it sets soundEnabled on its Cities_List_Activity to true when a
 * sample finishes loading; nothing here sets it back.
 */
package app.ui.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.cities.Cities_List_Activity;

// Flags sound as enabled once the SoundPool finishes loading
public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final Cities_List_Activity activity;

    public SoundLoadedListener(Cities_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
