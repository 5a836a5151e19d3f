/*
 * Runs one of two deferred writes chosen by kind. Kind 0 saves the int key under the preference
 * name held in value into the mysettings file of a Main_Activity. Every other kind reports an
 * acquired DRM session to a listener and passes key as its state.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.util.Pair;

import tat.example.ildar.seer.Main_Activity;

public final class SettingsSaveRunnable implements Runnable {
    public final int key;

    public final int kind;

    public final Object target;

    public final Object value;

    public SettingsSaveRunnable(int key, Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity)target;
                // The activity's prefs field is reset to the mysettings file each time, mode 0
                // being MODE_PRIVATE. For example, key 1 with value "termsofuse" stores termsofuse
                // = 1.
                SharedPreferences.Editor editor = (activity.prefs = activity.getSharedPreferences("mysettings", 0)).edit();
                editor.putInt((String)value, key);
                editor.apply();
                return;
            }
            default: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener dispatcher = ((com.google.android.exoplayer2.t_2.a_2)target).this$0.h;
                Pair pair = (Pair)value;
                dispatcher.onDrmSessionAcquired((Integer)pair.first, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId)pair.second, key);
                return;
            }
        }
    }
}
