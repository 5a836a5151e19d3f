/*
 * Runs one of five fixed calls on a stored target, chosen by the task id given at construction, so
 * a single Runnable type covers several unrelated actions.
 */
package ui.tasks;

import com.ironsource.x_2;
import com.my.target.common.views.StarsRatingView;
import com.my.target.h0_2;
import com.yandex.mobile.ads.impl.mg1;

public final class DispatchingRunnable implements Runnable {
   public final int taskId;
   public final Object target;

   public DispatchingRunnable(Object obj, int taskId) {
      this.taskId = taskId;
      this.target = obj;
   }

   @Override
   public final void run() {
      // Any id other than 0 to 3 falls to mg1.f. A target of the wrong class fails with
      // ClassCastException when run.
      switch(taskId) {
      case 0:
         StarsRatingView.a((StarsRatingView)this.target);
         break;
      case 1:
         com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2)this.target);
         break;
      case 2:
         x_2.g((x_2)this.target);
         break;
      case 3:
         h0_2 task = (h0_2)this.target;
         task.c();
         break;
      default:
         mg1.f((mg1)this.target);
      }
   }
}
