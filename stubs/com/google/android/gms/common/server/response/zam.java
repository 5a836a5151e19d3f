// Stand-in for Play services' zam (one named field mapping; not served): a key and a version,
// written and read in the safe-parcel format.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zam extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zam> CREATOR = new Parcelable.Creator<zam>() {
        @Override
        public zam createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.y(parcel);
            int versionCode = 0;
            String key = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        versionCode = SafeParcelReader.s(parcel, header);
                        break;
                    case 2:
                        key = SafeParcelReader.f(parcel, header);
                        break;
                    // Unlike the library's pair, which also carries a field mapping as field 3,
                    // this stub skips field 3 along with any other id.
                    default:
                        SafeParcelReader.x(parcel, header);
                }
            }
            SafeParcelReader.k(parcel, end);
            return new zam(versionCode, key);
        }

        @Override
        public zam[] newArray(int size) {
            return new zam[size];
        }
    };

    public final int versionCode;
    public final String key;

    public zam(int versionCode, String key) {
        this.versionCode = versionCode;
        this.key = key;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, key);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
