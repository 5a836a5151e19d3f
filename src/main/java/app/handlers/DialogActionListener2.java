/*
 * Dialog click listener whose type code picks the behaviour. Type 0 starts Main_Activity's
 * background task and cancels the dialog. Any other type casts the target to Runnable and hands
 * it, with the dialog and the button, to a static call.
 */
package app.handlers;

import android.content.DialogInterface;

import com.applovin.impl.kb;

import tat.example.ildar.seer.Main_Activity;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {
   public final int type;
   public final Object target;

   public DialogActionListener2(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Object target = this.target;
      switch(this.type) {
      case 0:
         Main_Activity activity = (Main_Activity)target;
         activity.startBackgroundTask();
         dialog.cancel();
         break;
      default:
         kb.c((Runnable)target, dialog, which);
      }
   }
}
