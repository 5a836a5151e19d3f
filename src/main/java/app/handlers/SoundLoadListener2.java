/*
 * Marks sound as ready on one of two screens once a SoundPool finishes loading. Kind 0 sets
 * soundEnabled on Open_Image_Activity, and any other kind sets it on Help_Activity.
 */
package app.handlers;

import android.media.SoundPool;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.menu.Help_Activity;

public final class SoundLoadListener2 implements android.media.SoundPool.OnLoadCompleteListener {

    public final int kind;
    public final AppCompatActivity owner;

    public SoundLoadListener2(AppCompatActivity owner, int mode) {
        this.kind = mode;
        this.owner = owner;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (this.kind) {
            case 0:
                Open_Image_Activity activity = (Open_Image_Activity) this.owner;
                activity.soundEnabled = true;
                break;
            default:
                Help_Activity activity2 = (Help_Activity) this.owner;
                activity2.soundEnabled = true;
                break;
        }
    }
}
