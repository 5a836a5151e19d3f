// Stand-in for Play services' zac (one converter entry; not served): keeps its fields and writes them
// in the safe-parcel format its creator (parcel.converters.TaggedValueCreator) reads.
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zac extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zac> CREATOR = new parcel.converters.TaggedValueCreator();
    public final int versionCode;
    public final String key;
    public final int value;

    public zac(int versionCode, String key, int value) {
        this.versionCode = versionCode;
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, key);
        SafeParcelWriter.writeInt(out, 3, value);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
