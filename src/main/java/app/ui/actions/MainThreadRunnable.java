/*
 * Runs one small action on a target object picked by an integer type. Type 0 finishes the comments
 * activity, type 1 hides a progress bar, and types 2 to 4 and all other values call external
 * library methods on the target.
 */
package app.ui.actions;

import android.view.View;
import androidx.core.widget.ContentLoadingProgressBar;

import com.applovin.impl.q9;
import com.applovin.impl.yp;
import com.ironsource.oc;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class MainThreadRunnable implements Runnable {
   public final int type;
   public final Object target;

   public MainThreadRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      switch(this.type) {
      case 0:
         ((Group_Comments_List_Activity)target).finish();
         return;
      case 1:
         ((ContentLoadingProgressBar)target).setVisibility(View.GONE);
         return;
      case 2:
         ((c2.u_2)target).k();
         return;
      case 3:
         q9.F((q9)target);
         return;
      case 4:
         yp.f((yp.b_2)target);
         return;
      default:
         oc.I((oc)target);
         return;
      }
   }
}
