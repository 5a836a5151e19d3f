/*
 * Sets soundLoaded on the owning screen when a SoundPool sample finishes loading. Kind 0 expects a
 * City_Create_Message_Activity and any other kind a Menu_Activity; a different activity type makes
 * the cast throw.
 */
package app.ui.handlers;

import android.media.SoundPool;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.menu.Menu_Activity;

/**
 * Marks the owning activity's sound as loaded.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int kind;
    public final AppCompatActivity activity;

    public SoundLoadListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The flag is set whatever status reports, so a load that fails also marks the sound as
        // loaded.
        switch (kind) {
        case 0:
            ((City_Create_Message_Activity) activity).soundLoaded = true;
            return;
        default:
            ((Menu_Activity) activity).soundLoaded = true;
            return;
        }
    }
}
