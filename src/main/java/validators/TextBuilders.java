/*
 * Bundles a type-id range check, two delegating readers, string-joining helpers and a Bundle
 * reader. The reader rebuilds a TrackSelectionOverride from a track group under key "0" and an int
 * array under key "1". The same class fills Mapper through ge.y and the accept role through
 * a7_2.a_2.b.
 */
package validators;

import android.os.Bundle;

import com.applovin.impl.a7_2;
import com.applovin.impl.ge;
import com.applovin.impl.r4_2;
import com.applovin.impl.tl;
import com.google.android.exoplayer2.Bundleable;
import com.yandex.mobile.ads.impl.cy1;
import com.yandex.mobile.ads.impl.fk;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import checks.ValueCheck;
import mapping.Mapper;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.common.primitives.Ints;

public final class TextBuilders implements
        ValueCheck,
        Bundleable.Creator,
        Mapper,
        r4_2,
        fk.a_2 {
   public final int typeId;


   public TextBuilders(int typeId) {
      this.typeId = typeId;
   }


   @Override
   public boolean isValid(Object value) {
      // Only id 5 expects a Double. The default case needs a strictly positive Long, while ids 0
      // to 4 also accept zero.
      switch (typeId) {

         case 0:
            return (Long) value >= 0;

         case 1:
            return (Long) value >= 0;

         case 2:
            return (Long) value >= 0;

         case 3:
            return (Long) value >= 0;

         case 4:
            return (Long) value >= 0;

         case 5:
            return (Double) value >= 0;

         default:
            return (Long) value > 0;
      }
   }

   @Override
   public void accept(Object who) {
      a7_2.a_2 was = (a7_2.a_2) who;
      was.b();
   }

   @Override
   public fk fromBundle_2(Bundle bundle) {
      return cy1.b_2.b(bundle);
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      Bundle canvas__bundle = bundle.getBundle(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0));
      // Both the track group bundle and the index array are required; a missing one throws
      // NullPointerException.
      Objects.requireNonNull(canvas__bundle);

      TrackGroup CANVAS = (TrackGroup) TrackGroup.CREATOR.fromBundle(canvas__bundle);

      int[] ints = bundle.getIntArray(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1));

      Objects.requireNonNull(ints);

      List IMMUTABLE_LIST;

      // An empty array maps to Collections.emptyList(). Otherwise Ints.asList wraps the array, so
      // [0, 2] becomes a list of 0 and 2 backed by that array.
      if (ints.length == 0)
         IMMUTABLE_LIST = Collections.emptyList();
      else
         IMMUTABLE_LIST = Ints.asList(ints);

      return new TrackSelectionOverride(CANVAS, IMMUTABLE_LIST);
   }

   /**
    * Null arguments append as "null", so joinStrings(null, "x") gives "nullx".
    */
   public static StringBuilder joinStrings(String first, String second) {
      return new StringBuilder()
              .append(first)
              .append(second);
   }

   /** joinStrings under the names other callers use. */
   public static StringBuilder of(String first, String second) {
      return joinStrings(first, second);
   }

   /**
    * Gives the same result as joinStrings and of.
    */
   public static StringBuilder startBuilder(String first, String second) {
      return joinStrings(first, second);
   }

   @Override
   public Object apply(Object data) {
      tl data_ = (tl) data;
      return ge.y(data_);
   }
}
