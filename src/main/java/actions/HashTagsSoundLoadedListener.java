/*
 * Load listener for the hashtag screen's SoundPool. Status 0 means the sample loaded, and only
 * then is soundEnabled set.
 */
package actions;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

/** Enables the hashtag list's click sound once the sound pool has loaded it. */
public final class HashTagsSoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final Group_HashTags_List_Activity activity;

    public HashTagsSoundLoadedListener(Group_HashTags_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Any other status leaves soundEnabled as it was, so a failed load does not turn sound on.
        if (status == 0) {
            activity.soundEnabled = true;
        }
    }
}
