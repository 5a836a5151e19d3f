/*
 * Runnable whose action code, fixed at construction, chooses one of nine jobs and the type that
 * target must have. Actions 0 to 3 work on the app's own screens. They run a layout call for
 * Main_Activity in landscape, load blocked, liked and followed ids from the "mysettings"
 * preferences into a feed screen, hide a placeholder view, and remove the current group from the
 * followed set. Action 4 and above pass target to calls on library types.
 */
package app.handlers;

import android.view.View;
import com.applovin.impl.mg;
import com.ironsource.hq;
import com.ironsource.i6_2;
import com.ironsource.pq;
import com.my.target.y8;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import validators.PreferencesHelper;

public final class FetchMessagesTask implements Runnable {
   public final int action;
   public final Object target;

   public FetchMessagesTask(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      switch (this.action) {
         case 0:
            Main_Activity mainActivity = (Main_Activity)target;
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. A finishing activity is
            // skipped.
            if (!mainActivity.isFinishing() && mainActivity.getResources().getConfiguration().orientation == 2) {
               mainActivity.layoutPortraitViews();
            }
            break;
         case 1:
            Feed_Posts_List_Activity feedActivity = (Feed_Posts_List_Activity)target;
            // Mode 0 is Context.MODE_PRIVATE. sharedPref is reassigned here because both reads below
            // use it.
            feedActivity.sharedPref = feedActivity.getSharedPreferences("mysettings", 0);
            boolean hasBlocked = feedActivity.sharedPref.contains("blockgroupid");
            int followIndex = 0;
            int blockIndex = 0;
            // Without the key, hiddenIds keeps whatever array it held before.
            if (hasBlocked) {
               Set<String> blockedIds = feedActivity.sharedPref.getStringSet("blockgroupid", new HashSet<>());
               // The array is sized to the set and filled in the set's iteration order. Each
               // stored string must parse as a long, or Long.parseLong throws
               // NumberFormatException.
               feedActivity.hiddenIds = new long[blockedIds.size()];

               for(Iterator<String> blockedIterator = blockedIds.iterator(); blockedIterator.hasNext(); ++blockIndex) {
                  String blockedId = blockedIterator.next();
                  feedActivity.hiddenIds[blockIndex] = Long.parseLong(blockedId);
               }
            }

            feedActivity.loadBlockedUsers();
            feedActivity.loadLikedMessages();
            if (feedActivity.sharedPref.contains("followgroupid")) {
               Set<String> followedIds = feedActivity.sharedPref.getStringSet("followgroupid", new HashSet<>());
               // Same pattern for followed groups, parsed as int. A value outside the int range
               // throws NumberFormatException.
               feedActivity.pendingIds = new int[followedIds.size()];
               Iterator<String> followedIterator = followedIds.iterator();

               while(followedIterator.hasNext()) {
                  String followedId = followedIterator.next();
                  int nextIndex = followIndex + 1;
                  feedActivity.pendingIds[followIndex] = Integer.parseInt(followedId);
                  followIndex = nextIndex;
               }
            }
            break;
         case 2:
            GroupCreateResultCallback callback = (GroupCreateResultCallback)target;
            // The view keeps its layout space.
            callback.owner.outer.placeholderView.setVisibility(View.INVISIBLE);
            break;
         case 3:
            Group_Messages_List_Activity groupActivity = (Group_Messages_List_Activity)target;
            String groupId = groupActivity.groupId;
            if (groupActivity.prefs.contains("followgroupid")) {
               // A new HashSet is built, edited and written back, so the set read from preferences
               // is never changed in place. A group id that is not in the set leaves it unchanged.
               // apply() saves in the background.
               HashSet followed = new HashSet<>((Collection)PreferencesHelper.getStringSet(groupActivity.prefs, "followgroupid"));
               followed.remove(groupId);
               groupActivity.prefs.edit().putStringSet("followgroupid", followed).apply();
               groupActivity.loadFollowedGroups();
            }
            break;
         case 4:
            mg.a((mg)target);
            break;
         case 5:
            i6_2.e((i6_2)target);
            break;
         case 6:
            pq.h((hq)target);
            break;
         case 7:
            ((y8)target).b();
            break;
         default:
            com.my.tracker.obfuscated.w0_2.c((com.my.tracker.obfuscated.w0_2)target);
      }

   }
}
