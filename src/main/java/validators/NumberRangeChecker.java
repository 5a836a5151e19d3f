/*
 * Checks a boxed number against a range chosen by type id, and offers a helper that puts two
 * entries into a map.
 */
package validators;

import java.util.HashMap;

import checks.ValueCheck;

public final class NumberRangeChecker implements ValueCheck {
   public final int typeId;

   public NumberRangeChecker(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean isValid(Object value) {
      // Ids 2 and 3 require a Double in [0, 1], id 0 a positive Double, and the rest a
      // non-negative Long. A wrong box type throws ClassCastException, and null fails on unboxing.
      switch (typeId) {

         case 0:
            return (Double) value > 0;


         case 1:
            return (Long) value >= 0;

         case 2:
            Double second = (Double) value;
            return second >= 0 && second <= 1;


         case 3:
            Double four = (Double) value;
            return four >= 0 && four <= 1;


         case 4:
            return (Long) value >= 0;

         case 5:
            return (Long) value >= 0;

         default:
            return (Long) value >= 0;
      }
   }

   /**
    * The int keys are boxed to Integer. If both keys are equal, the second value replaces the
    * first.
    */
   public static void putEntries(int firstSno, HashMap map, String firstEntryValue, int secondSno, String secondEntryValue) {
      map.put(firstSno, firstEntryValue);
      map.put(secondSno, secondEntryValue);
   }
}
