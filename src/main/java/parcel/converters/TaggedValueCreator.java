/*
 * Rebuilds a zac from three tagged Parcel fields, an int, a string and another int, and passes
 * them to its constructor in field order 1, 2, 3.
 */
package parcel.converters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

public final class TaggedValueCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.y(parcel);
      int firstValue = 0;
      String text = null;
      int secondValue = 0;

      // Fields may arrive in any order. Each absent one keeps its default (0, null, 0), and a
      // repeated id keeps the last value read.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the header's low 16 bits, which select the field; any id above 3
         // goes to SafeParcelReader.x.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.x(parcel, header);
               } else {
                  secondValue = SafeParcelReader.s(parcel, header);
               }
            } else {
               text = SafeParcelReader.f(parcel, header);
            }
         } else {
            firstValue = SafeParcelReader.s(parcel, header);
         }
      }

      SafeParcelReader.k(parcel, end);
      return new zac(firstValue, text, secondValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zac[size];
   }
}
