/*
 * Runs one queued action on an untyped target, where kind decides both how the target is cast and
 * what is done with it. The action is one of these: show an alert dialog on Main_Activity, show or
 * hide a progress bar, run a pending Runnable, hand the target to one of three library helpers, or
 * call perform on a ScheduledAction. Kind and target must agree, because a mismatched cast throws
 * ClassCastException when the task runs.
 */
package app.handlers;

import android.view.View;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.applovin.impl.sg_2;
import com.ironsource.q5_2;

import tasks.ScheduledAction;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.MyProfileUsimCallback;

public final class DispatchTask implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      Object target = this.target;
      AlertDialog.Builder builder;
      Dialog dialog;
      switch (this.kind) {
         case 0:
            Main_Activity main = (Main_Activity)target;

            try {
               if (!main.isFinishing()) {
                  main.playIntroSound();
                  builder = new AlertDialog.Builder(main);
                  builder.setTitle(R.string.hashtag_dialog_title).setMessage(main.getResources().getString(R.string.alert_internet)).setPositiveButton(R.string.settings, new ProfileDialogClickListener(main, 0)).setNegativeButton(R.string.cnl, new DialogActionListener2(main, 0));
                  if (!main.isFinishing()) {
                     dialog = builder.create();
                     // A dialog that is not cancelable ignores back presses and outside taps, so
                     // the user must pick settings or cancel.
                     dialog.setCancelable(false);
                     dialog.show();
                  }
               }

               return;
            } catch (WindowManager.BadTokenException e) {
               return;
            }
         case 1:
            ((ProgressBar)target).setVisibility(View.VISIBLE);
            return;
         case 2:
            MyProfileUsimCallback callback = (MyProfileUsimCallback)target;
            // The view is hidden but keeps its layout space.
            callback.owner.activity.progressBar.setVisibility(View.INVISIBLE);
            return;
         case 3:
            // The pending runnable of androidx.activity's fully-drawn executor (a library class
            // merged here, not reachable from the app's code) runs once.
            Runnable pending = (Runnable)target;
            pending.run();
            break;
         case 4:
            sg_2.p((sg_2)target);
            break;
         case 5:
            com.ironsource.lifecycle.b_2.a((com.ironsource.lifecycle.b_2)target);
            break;
         case 6:
            q5_2.I((q5_2)target);
            break;
         // Every kind above 6 and any negative kind ends up here.
         default:
            ((ScheduledAction)target).perform();
      }

   }
}
