/*
 * Merges a type-id range check, three methods that delegate to of.f, cp.e and E5_2.a, and a Bundle
 * reader. The reader picks a Rating subclass from the integer stored under key "0".
 */
package validators;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.cp;
import com.applovin.impl.k8;
import com.applovin.impl.o8;
import com.applovin.impl.of;
import com.applovin.impl.xa;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.util.Util;

import java.util.Map;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import checks.ValueCheck;
import com.google.android.exoplayer2.util.ListenerSet;

public final class RatingBundleReader implements
        ValueCheck,
        o8,
        xa.a_2,
        Bundleable.Creator,
        ListenerSet.Event {
   public final int typeId;


   public RatingBundleReader(int typeId) {
      this.typeId = typeId;
   }


   @Override
   public boolean a(int i, int j, int k, int l, int type1) {
      return of.f(i, j, k, l, type1);
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      // A missing key yields -1, which no branch accepts, so such a bundle ends in
      // IllegalArgumentException. For example, 2 selects StarRating, which reads the same whole
      // bundle.
      int ratingType = bundle.getInt(Util.intToStringMaxRadix(0), -1);
      Rating rating;
      if (ratingType == 0) {
         rating = (Rating) HeartRating.CREATOR.fromBundle(bundle);
      } else if (ratingType == 1) {
         rating = (Rating) PercentageRating.CREATOR.fromBundle(bundle);
      } else if (ratingType == 2) {
         rating = (Rating) StarRating.CREATOR.fromBundle(bundle);
      } else if (ratingType == 3) {
         rating = (Rating) ThumbRating.CREATOR.fromBundle(bundle);
      } else {
         throw new IllegalArgumentException(IndexFormatter.format(ratingType, "Unknown RatingType: "));
      }
      return rating;
   }


   @Override
   public k8[] a() {
      return cp.e();
   }


   @Override
   public k8[] a(Uri var1, Map var2) {
      // Passes this instance itself to E5_2.a along with the URI and map.
      return com.applovin.impl.E5_2.a(this, var1, var2);
   }


   @Override
   public void invoke(Object var1) {
      AnalyticsListener listener = (AnalyticsListener)var1;
   }

   // The captured arguments are not kept; the instance uses the fixed type id 10.
   public RatingBundleReader(AnalyticsListener.EventTime moment, boolean a) {
      this.typeId = 10;
   }


   @Override
   public boolean isValid(Object value) {
      // Id 3 accepts a Long from 0 to 360 inclusive. The default case, which includes id 10 from
      // the second constructor, needs a strictly positive Long.
      switch (typeId) {
         case 0:
            return (Long) value >= 0;

         case 1:
            return (Long) value >= 0;

         case 2:
            return (Long) value >= 0;

         case 3:
            Long boolean__first = (Long) value;
            return boolean__first >= 0 && boolean__first <= 360L;


         case 4:
            return (Long) value >= 0;

         case 5:
            return (Long) value >= 0;

         default:
            return (Long) value > 0;
      }
   }

}
