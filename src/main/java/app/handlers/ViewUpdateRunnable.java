/*
 * Runnable whose action code picks one of six jobs. It can show Main_Activity's progress view,
 * hide the overlay of the activity held by a PurchaseQueryListener, or hide a group placeholder.
 * It can also reload a group screen's preferences with its blocked, liked and followed lists, or
 * pass target to library calls.
 */
package app.handlers;

import android.view.View;
import com.ironsource.i6_2;
import com.my.target.ya;


import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ViewUpdateRunnable implements Runnable {
   public final int action;
   public final Object target;

   public ViewUpdateRunnable(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      switch (this.action) {
         case 0:
            ((Main_Activity)target).progressView.setVisibility(View.VISIBLE);
            break;
         case 1:
            PurchaseQueryListener listener = (PurchaseQueryListener)target;
            listener.getClass();
            Main_Activity mainActivity = listener.activity;
            mainActivity.getClass();
            // The overlay also gives up its layout space.
            mainActivity.overlayView.setVisibility(View.GONE);
            break;
         case 2:
            GroupCreateResultCallback callback = (GroupCreateResultCallback)target;
            // The placeholder keeps its space.
            callback.owner.outer.placeholderView.setVisibility(View.INVISIBLE);
            break;
         case 3:
            Group_Messages_List_Activity groupActivity = (Group_Messages_List_Activity)target;
            // The preferences are opened before the four loads run. Followed groups, the set that
            // FetchMessagesTask and FetchNextPageTask edit, are loaded last.
            groupActivity.prefs = groupActivity.getSharedPreferences("mysettings", 0);
            groupActivity.loadBlockedGroups();
            groupActivity.loadBlockedUsers();
            groupActivity.loadLikedMessages();
            groupActivity.loadFollowedGroups();
            break;
         case 4:
            i6_2.d((i6_2)target);
            break;
         default:
            ((ya)target).a();
      }

   }
}
