/*
 * Serves as a type-id range check, a Consumer that releases the b member of a p_2.b_2 entry, and
 * an o2_2 factory that reads a Bundle through fo.b.
 */
package validators;

import android.os.Bundle;

import com.applovin.impl.fo;
import com.applovin.impl.o2_2;

import checks.ValueCheck;
import com.google.android.exoplayer2.util.Consumer;

public final class ReleasableHandler implements
        ValueCheck,
        Consumer,
        o2_2.a_2 {
   public final int typeId;

   public ReleasableHandler(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean isValid(Object value) {
      // Ids 2 and 3 take a Double in [0, 1], and every other id takes a non-negative Long. A null
      // value fails on unboxing.
      switch (typeId) {
         case 0:
            return (Long) value >= 0;

         case 1:
            return (Long) value >= 0;

         case 2:
            Double first = (Double) value;
            return first >= 0 && first <= 1;


         case 3:
            Double three = (Double) value;
            return three >= 0 && three <= 1;

         case 4:
            return (Long) value >= 0;

         case 5:
            return (Long) value >= 0;

         default:
            return (Long) value >= 0;
      }
   }

   @Override
   public void accept(Object obj) {
      com.google.android.exoplayer2.source.p_2.b_2 entry = (com.google.android.exoplayer2.source.p_2.b_2) obj;

      // If the object is another type, the cast throws ClassCastException before release is
      // reached.
      entry.b.release();
   }

   @Override
   public o2_2 a(Bundle param1) {
      return fo.b(param1);
   }
}
