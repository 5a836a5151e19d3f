/*
 * Runnable with four jobs chosen by the action code. Action 0 shows a non-cancelable dialog on
 * Main_Activity when a voice setting is stored. Action 1 may open the payment screen at set launch
 * counts and then logs start-up state. Action 2 hides a group placeholder view. Any other action
 * adds the current group to the followed set and reloads the followed groups.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;
import validators.PreferencesHelper;
import validators.PreferencesWriter;

public final class FetchNextPageTask implements Runnable {
   public final int action;
   public final Object target;

   public FetchNextPageTask(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            Main_Activity mainActivity = (Main_Activity)this.target;
            // Only the presence of the key is checked, not its stored value.
            if (mainActivity.prefs.contains("voiceboolean")) {
               AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
               builder.setTitle(2131952347);
               String message = mainActivity.getResources().getString(2131952201);
               builder.setMessage(message);
               builder.setPositiveButton(2131952217, new VoiceDialogPositiveListener(mainActivity, 0)).setNegativeButton(2131951832, new MainDialogClickListener(mainActivity));
               // setCancelable(false) leaves the two buttons as the only way to close the dialog.
               // It is not shown at all if the activity is finishing.
               if (!mainActivity.isFinishing()) {
                  Dialog dialog = builder.create();
                  dialog.setCancelable(false);
                  dialog.show();
               }
            }
            break;
         case 1:
            PurchaseQueryListener listener = (PurchaseQueryListener)this.target;
            Main_Activity activity = listener.activity;
            if (activity.payStep == 0) {
               // The launch counter that MainSetupTask keeps: every tenth start up to the 120th
               // opens the payment screen.
               int limit = activity.startCount;
               boolean atThreshold = (limit == 10) | (limit == 20) | (limit == 30) | (limit == 40)
                       | (limit == 50) | (limit == 60) | (limit == 70) | (limit == 80)
                       | (limit == 90) | (limit == 100) | (limit == 110) | (limit == 120);
               if (atThreshold) {
                  if (!activity.isFinishing() && !activity.isPaused) {
                     activity.payPending = true;
                     activity.startActivity(new Intent(activity, Pay_Activity.class));
                  }

                  // payStep is raised even when the screen was skipped because the activity was
                  // finishing or paused. After one threshold hit, later counts no longer open the
                  // screen while payStep stays non-zero.
                  ++activity.payStep;
               }
            }

            // Runs on every call, whether or not a threshold was reached.
            activity.logStartupState();
            break;
         case 2:
            GroupCreateResultCallback callback = (GroupCreateResultCallback)this.target;
            // 4 is View.INVISIBLE, so the placeholder keeps its layout space.
            callback.owner.outer.placeholderView.setVisibility(4);
            break;
         default:
            Group_Messages_List_Activity groupActivity = (Group_Messages_List_Activity)this.target;
            String groupId = groupActivity.groupId;
            HashSet followed;
            SharedPreferences prefs;
            // Both branches end with a fresh set holding groupId, copied from the stored set or
            // started empty. Adding an id that is already present changes nothing.
            if (groupActivity.prefs.contains("followgroupid")) {
               followed = new HashSet<>((Collection)PreferencesHelper.getStringSet(groupActivity.prefs, "followgroupid"));
               followed.add(groupId);
               prefs = groupActivity.prefs;
            } else {
               followed = new HashSet<>();
               followed.add(groupId);
               prefs = groupActivity.prefs;
            }

            PreferencesWriter.putStringSet(prefs, "followgroupid", followed);
            groupActivity.loadFollowedGroups();
      }

   }
}
