/*
 * Marks the owning activity's click sound as loaded once SoundPool finishes loading a sample.
 * Opcode 0 treats the owner as the comments activity, and any other opcode as the followers
 * activity. Neither the sample id nor the load status is checked.
 */
package app.ui.actions;

import android.media.SoundPool;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final int opcode;
    public final AppCompatActivity owner;

    public SoundLoadedListener(AppCompatActivity owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (opcode) {
            case 0:
                ((Group_Comments_List_Activity) owner).soundLoaded = true;
                return;
            default:
                ((Group_Followers_List_Activity) owner).soundLoaded = true;
        }
    }
}
