/*
 * Rebuilds a zaa from a Parcel. Field 1 supplies an int and field 2 a nested StringToIntConverter
 * read through that class's CREATOR. Both go to the zaa constructor once the loop reaches the end
 * position from SafeParcelReader.y.
 */
package parcel.converters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class IntConverterCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.y(parcel);
      int intValue = 0;
      StringToIntConverter converter = null;

      // Ids other than 1 and 2 are handed to SafeParcelReader.x. If field 2 never appears, the
      // converter stays null, and a repeated id keeps the last value read.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.x(parcel, header);
            } else {
               converter = SafeParcelReader.e(parcel, header, StringToIntConverter.CREATOR);
            }
         } else {
            intValue = SafeParcelReader.s(parcel, header);
         }
      }

      SafeParcelReader.k(parcel, end);
      return new zaa(intValue, converter);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zaa[size];
   }
}
