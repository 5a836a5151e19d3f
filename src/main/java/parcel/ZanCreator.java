/*
 * Rebuilds a zan by reading tagged fields until the parcel position reaches end, taken from
 * SafeParcelReader.y. Tag 1 is the version code, tag 2 a list built with zal.CREATOR and tag 3 a
 * string. Other tags go to SafeParcelReader.x, and SafeParcelReader.k runs with end afterwards.
 * Absent fields stay 0 or null.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ZanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int versionCode = 0;
        String str= null;
        ArrayList array = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            switch ((char) i) {
                case 1:
                    versionCode = SafeParcelReader.s(parcel, i);
                    break;
                // Unlike ZalCreator, the list comes under tag 2 and the string under tag 3, though
                // the constructor still takes version, string, list.
                case 2:
                    array = SafeParcelReader.j(parcel, i, zal.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.f(parcel, i);
                    break;
                default:
                    SafeParcelReader.x(parcel, i);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new zan(versionCode, str, array);
    }
    @Override
    public final Object[] newArray(int i) {
        return new zan[i];
    }
}
