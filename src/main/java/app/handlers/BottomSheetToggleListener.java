/*
 * Handles clicks with an action fixed by the kind given at construction. MainSetupTask attaches
 * kind 1 to the choose-photo button and kind 0 to the eighth settings check box image.
 */
package app.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 0 opens the profile of main.commentUserId8, and any other kind toggles the bottom sheet.
 * Both first call startBackgroundTask.
 */
public final class BottomSheetToggleListener implements View.OnClickListener {
   public final int kind;
   public final Main_Activity activity;

   public BottomSheetToggleListener(Main_Activity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   public final void onClick(View view) {
      Main_Activity main = this.activity;
      switch (this.kind) {
         case 0:
            main.startBackgroundTask();
            main.openProfile(main.commentUserId8);
            break;
         default:
            main.startBackgroundTask();
            BottomSheetBehavior behavior = main.bottomSheetBehavior;
            // Any other state, such as hidden (5, set at startup), dragging or settling, is left
            // as it is, so the click then does nothing to the sheet.
            int state = behavior.getState();
            // collapsed (4) expands, expanded (3) collapses
            if (state == 4) {
               behavior.setState(3);
            } else if (state == 3) {
               behavior.setState(4);
            }
      }

   }
}
