/*
 * Rebuilds a zal by reading tagged fields until the parcel position reaches end, taken from
 * SafeParcelReader.y. Tags 1, 2 and 3 fill the version code, a string and a list built with
 * zam.CREATOR. Any other tag goes to SafeParcelReader.x, and SafeParcelReader.k is called with end
 * afterwards. Fields absent from the stream stay 0 or null.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ZalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int versionCode = 0;
        String str = null;
        ArrayList array = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The cast keeps the low 16 bits of the tag int.
            switch ((char) i) {
                case 1:
                    versionCode = SafeParcelReader.s(parcel, i);
                    break;
                case 2:
                    str = SafeParcelReader.f(parcel, i);
                    break;
                case 3:
                    array = SafeParcelReader.j(parcel, i, zam.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(parcel, i);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new zal(versionCode, str, array);
    }
    @Override
    public final Object[] newArray(int i) {
        return new zal[i];
    }
}
