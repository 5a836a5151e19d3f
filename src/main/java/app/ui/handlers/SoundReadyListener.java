/*
 * SoundPool load listener shared by two screens: type 0 sets soundEnabled on a
 * City_Messages_List_Activity, and any other type sets soundLoaded on a
 * Group_HashTag_Map_Activity. The target is stored as an AppCompatActivity and cast on each
 * callback, so the type given at construction must match the activity, or the callback throws
 * ClassCastException.
 */
package app.ui.handlers;

import android.media.SoundPool;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class SoundReadyListener implements SoundPool.OnLoadCompleteListener {
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;
    
    public SoundReadyListener(androidx.appcompat.app.AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (type) {
            case 0: {
                City_Messages_List_Activity obj = (City_Messages_List_Activity) target;
                obj.soundEnabled = true;
                break;
            }
            default: {
                Group_HashTag_Map_Activity obj = (Group_HashTag_Map_Activity) target;
                obj.soundLoaded = true;
                break;
            }
        }
    }
}
