/*
 * Marks the comment screen's sound as ready: when the SoundPool reports a finished load,
 * soundEnabled becomes true, whatever sample id or status the callback carries.
 */
package app.ui.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class SoundLoadListener2 implements SoundPool.OnLoadCompleteListener {

    public final City_Comments_List_Activity activity;

    public SoundLoadListener2(City_Comments_List_Activity aActivity) {
        activity = aActivity;
    }

    @Override
    public final void onLoadComplete(SoundPool sp, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
