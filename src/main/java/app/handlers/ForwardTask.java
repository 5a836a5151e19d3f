/*
 * Passes data on according to kind. Kind 0 shows data, cast to String, through a ToastRunnable on
 * Main_Activity's UI thread, and any other kind hands target and data to lk.p.
 */
package app.handlers;

import com.ironsource.lk;
import com.ironsource.mk;

import tat.example.ildar.seer.Main_Activity;

public final class ForwardTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object data;

   public ForwardTask(int kind, Object target, Object data) {
      this.kind = kind;
      this.target = target;
      this.data = data;
   }

   public final void run() {
      Object data = this.data;
      Object target = this.target;
      switch (this.kind) {
         case 0:
            Main_Activity main = (Main_Activity)target;
            // runOnUiThread runs the toast at once when called on the UI thread and otherwise
            // posts it there.
            main.runOnUiThread(new ToastRunnable(main, (String)data, 1));
            break;
         default:
            lk.p((lk)target, (mk)data);
      }

   }
}
