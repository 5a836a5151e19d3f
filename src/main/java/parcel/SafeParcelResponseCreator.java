/*
 * Rebuilds a SafeParcelResponse by reading tagged fields until the parcel position reaches end,
 * taken from SafeParcelReader.y. Tag 1 gives the version code, tag 2 a byte range copied into a
 * Parcel of its own, and tag 3 field mappings via zan.CREATOR. Any other tag goes to
 * SafeParcelReader.x. Fields missing from the stream stay 0 or null.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = null;
        zan fieldMappings = null;
        int end = SafeParcelReader.y(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The (char) cast keeps only the low 16 bits of the tag, so the upper half never
            // affects which case runs.
            switch ((char) i) {
                case 1:
                    versionCode = SafeParcelReader.s(parcel, i);
                    break;
                case 2:
                    int p = SafeParcelReader.w(parcel, i);
                    int dataPosition = parcel.dataPosition();
                    if (p == 0) {
                        parcel2 = null;
                        break;
                    } else {
                        parcel2 = Parcel.obtain();
                        // This copies p bytes from the current position; for example, position 40
                        // and p 12 copy bytes 40 to 51.
                        parcel2.appendFrom(parcel, dataPosition, p);
                        // Skipping to 52 in that example keeps the loop from reading the copied
                        // bytes again as tags.
                        parcel.setDataPosition(dataPosition + p);
                        break;
                    }
                case 3:
                    fieldMappings = SafeParcelReader.e(parcel, i, zan.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(parcel, i);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new SafeParcelResponse(versionCode, parcel2, fieldMappings);
    }
    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}
