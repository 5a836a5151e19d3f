/*
 * Rebuilds a StringToIntConverter from a Parcel. It reads tagged fields until the position
 * returned by SafeParcelReader.y, then passes the collected int and list to the constructor.
 * newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package parcel.converters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class ConverterListCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.y(parcel);
      int intValue = 0;
      ArrayList entries = null;

      // Field order in the parcel does not matter. A repeated id overwrites the earlier value, and
      // a missing id leaves 0 or null.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps the low 16 bits of the header as the field id; ids other than 1
         // and 2 go to SafeParcelReader.x.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.x(parcel, header);
            } else {
               entries = SafeParcelReader.j(parcel, header, zac.CREATOR);
            }
         } else {
            intValue = SafeParcelReader.s(parcel, header);
         }
      }

      SafeParcelReader.k(parcel, end);
      return new StringToIntConverter(intValue, entries);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringToIntConverter[size];
   }
}
