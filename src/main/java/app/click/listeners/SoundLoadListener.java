/*
 * Marks the feed activity's sounds as usable once the sound pool reports that a load has finished.
 * sampleId and status are not checked, so any completion sets soundEnabled to true.
 */
package app.click.listeners;

import android.media.SoundPool;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Feed_Posts_List_Activity activity;

    public SoundLoadListener(Feed_Posts_List_Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundEnabled = true;
    }
}
