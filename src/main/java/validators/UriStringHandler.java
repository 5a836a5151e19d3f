/*
 * Mixes a type-id range check, a Mapper that wraps a FlagSet into Player.Events, and string
 * helpers. It also has methods delegating to zg1.c, j0_2.c and E5_2.a.
 */
package validators;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.k8;
import com.applovin.impl.o8;
import com.yandex.mobile.ads.impl.fk;
import com.yandex.mobile.ads.impl.zg1;

import java.util.Map;

import com.google.android.exoplayer2.Player;
import checks.ValueCheck;
import mapping.Mapper;
import com.google.android.exoplayer2.util.FlagSet;

public final class UriStringHandler implements
        ValueCheck,
        o8,
        fk.a_2,
        Mapper {
   public final int typeId;

   public UriStringHandler(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean isValid(Object value) {
      // Ids 0 and 3 expect a Double, with id 0 strictly positive; the other ids expect a
      // non-negative Long.
      switch (typeId) {

         case 0:
            return (Double) value > 0;

         case 1:
            return (Long) value >= 0;

         case 2:
            return (Long) value >= 0;

         case 3:
            Double value1 = (Double) value;
            return value1 >= 0;

         case 4:
            return (Long) value >= 0;

         case 5:
            return (Long) value >= 0;

         default:
            return (Long) value >= 0;
      }
   }

   @Override
   public Object apply(Object param1) {
      return new Player.Events((FlagSet) param1);
   }

   /**
    * Changes the caller's builder and returns all of its contents; for example, "x" plus "ab" and
    * ',' gives "xab,".
    */
   public static String appendWithChar(StringBuilder builder, String first, char suffix) {
      builder.append(first);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * The string comes first: appendUri(uri, "uri=") puts the Uri's toString after "uri=".
    */
   public static String appendUri(Uri text, String string) {
      return new StringBuilder(string).append(text).toString();
   }

   /**
    * Passes keyValue first and the joined text second to key.a.
    */
   public static void sendConcatenated(String first, String second, com.applovin.impl.sdk.p_2 key, String keyValue) {
      String copy = new StringBuilder(first).append(second).toString();
      key.a(keyValue, copy);
   }


   @Override
   public fk fromBundle_2(Bundle bundle) {
      return zg1.c(bundle);
   }

   @Override
   public k8[] a() {
      return com.applovin.impl.j0_2.c();
   }

   @Override
   public k8[] a(
           Uri p0,
           Map p1
   ) {
      return com.applovin.impl.E5_2.a(this, p0, p1);
   }
}
