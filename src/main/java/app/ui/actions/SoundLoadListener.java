/*
 * Sets the activity's soundEnabled flag when SoundPool reports that a sample has finished loading;
 * the sample id and status are not checked.
 */
package app.ui.actions;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
   public final Group_Messages_List_Activity activity;

   public SoundLoadListener(Group_Messages_List_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
      this.activity.soundEnabled = true;
   }
}
