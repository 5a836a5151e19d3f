/*
 * Serves as a type-id range check, a purchase-acknowledgement listener, a Mapper delegating to
 * ge.w, a click-listener factory delegating to um.a_2.b, and an analytics listener event. The
 * extra constructor ignores its arguments and fixes the type id at 10, which isValid sends to its
 * default branch.
 */
package validators;

import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.applovin.impl.ge;
import com.applovin.impl.tl;
import com.yandex.mobile.ads.impl.a21;
import com.yandex.mobile.ads.impl.b3_2;
import com.yandex.mobile.ads.impl.fn0;
import com.yandex.mobile.ads.impl.i80;
import com.yandex.mobile.ads.impl.li1;
import com.yandex.mobile.ads.impl.me;
import com.yandex.mobile.ads.impl.um;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import checks.ValueCheck;
import mapping.Mapper;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TypedDispatchHandler implements
        ValueCheck,
        AcknowledgePurchaseResponseListener,
        Mapper,
        um,
        ListenerSet.Event {
   public final int typeId;

   public TypedDispatchHandler(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean isValid(Object value) {
      // Ids 3 and 4 need a strictly positive Long, id 2 a Double in [0, 1], and id 5 a
      // non-negative Double. The rest, including 10, need a non-negative Long.
      switch (typeId) {
         case 0:
            return (Long) value >= 0L;

         case 1:
            return (Long) value >= 0L;

         case 2:
            Double first = (Double) value;
            return first >= 0.0 && first <= 1.0;

         case 3:
            return (Long) value > 0L;

         case 4:
            return (Long) value > 0L;

         case 5:
            return (Double) value >= 0.0;

         default:
            return (Long) value >= 0L;
      }
   }

   @Override
   public void onAcknowledgePurchaseResponse(BillingResult param1) {
   }

   @Override
   public View.OnClickListener a(
           me param1,
           fn0 param2,
           b3_2 param3,
           a21 param4,
           li1 param5,
           i80 param6
   ) {
      // Forwards all six arguments unchanged and in the same order.
      return um.a_2.b(param1, param2, param3, param4, param5, param6);
   }

   @Override
   public Object apply(Object param1) {
      tl param2 = (tl)param1;
      return ge.w(param2);
   }

   @Override
   public void invoke(Object obj) {
      AnalyticsListener listener = (AnalyticsListener)obj;
   }

   // The captured arguments are not kept; the instance uses the fixed type id 10.
   public TypedDispatchHandler(AnalyticsListener.EventTime a0, LoadEventInfo l0, MediaLoadData l1) {
      this.typeId = 10;
   }
}
