/*
 * Marks the My_Profile_Activity's sound as loaded when SoundPool finishes any load, whatever the
 * sample id or status.
 */
package app.profile.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final My_Profile_Activity activity;

    public SoundLoadListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

        activity.soundLoaded = true;

    }
}
