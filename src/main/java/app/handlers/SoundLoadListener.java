/*
 * Marks Main_Activity's sound as loaded once the SoundPool reports a finished load.
 */
package app.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.Main_Activity;

// Отмечает в Main_Activity, что звук загружен.
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Main_Activity activity;

    public SoundLoadListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId,
                                     int status) {
        // The flag is raised for any sampleId and any status the SoundPool reports.
        activity.soundLoaded = true;
    }
}
