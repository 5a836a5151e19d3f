/*
 * Shows an intro dialog or refreshes a comment list's data, depending on the kind fixed at
 * construction. Kind 0 casts the activity to Main_Activity and, unless it is finishing, plays the
 * intro sound and shows a two-button dialog. Any other kind casts it to
 * Group_Comments_List_Activity and runs its three loaders in order.
 */
package app.handlers;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;


import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ActivityActionTask implements Runnable {
   public final int kind;
   public final FragmentActivity activity;

   public ActivityActionTask(FragmentActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   public final void run() {
      FragmentActivity target = this.activity;
      // The kind must match the activity's class, because a mismatch fails with ClassCastException
      // when the task runs.
      switch (this.kind) {
         case 0:
            Main_Activity main = (Main_Activity)target;
            if (!main.isFinishing()) {
               main.playIntroSound();
               // The flag is set before the dialog is built, so it is already true if building or
               // showing the dialog throws.
               main.introDialogShown = true;
               (new AlertDialog.Builder(main)).setTitle(R.string.dialog_attention).setMessage(main.getResources().getString(R.string.intro_text)).setPositiveButton(R.string.settings, new InternetSettingsDialogListener(main)).setNegativeButton(R.string.cnl, new DialogDismissListener(main)).create().show();
            }
            break;
         default:
            Group_Comments_List_Activity comments = (Group_Comments_List_Activity)target;
            comments.loadMessageLikes();
            comments.loadCommentLikes();
            comments.loadBlockedUsers(true);
      }

   }
}
