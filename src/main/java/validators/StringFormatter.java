/*
 * Pairs a type-id range check with small string and map helpers, and with a we.a_2 mapping that
 * hands a Long to ye.b.
 */
package validators;

import com.applovin.impl.we;
import com.applovin.impl.ye;

import java.util.Map;

import checks.ValueCheck;

public final class StringFormatter implements
        ValueCheck,
        we.a_2 {
   public final int type;


   public StringFormatter(int type) {
      this.type = type;
   }


   @Override
   public boolean isValid(Object value) {
      // Ids 0 and 3 expect a Double (id 0 strictly positive, id 3 non-negative). Every other id
      // expects a non-negative Long.
      switch (type) {

         case 0:
            return (Double) value > 0;

         case 1:
            return (Long) value >= 0;

         case 2:
            return (Long) value >= 0;

         case 3:
            Double one = (Double) value;
            return one >= 0;

         case 4:
            Long just = (Long) value;
            return just >= 0;

         case 5:
            return (Long) value >= 0;

         default:
            return (Long) value >= 0;
      }
   }

   /**
    * buildString(5, "id=", ";") yields "id=5;" in a fresh builder.
    */
   public static StringBuilder buildString(int value, String prefix, String suffix) {
      return new StringBuilder(prefix)
              .append(value)
              .append(suffix);
   }

   /**
    * The int is stored as its decimal string, so 42 becomes "42". If intKey equals key, that
    * string replaces value.
    */
   public static void putEntryWithInt(Map map, String key, String value, int intValue, String intKey) {
      map.put(key, value);
      map.put(intKey, String.valueOf(intValue));
   }

   @Override
   public Object a(Object obj) {
      // A non-Long argument throws ClassCastException before ye.b is called.
      return ye.b((Long) obj);
   }
}
