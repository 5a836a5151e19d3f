// Stand-in for Play services' zaa (converter wrapper; not served): keeps its fields and writes them
// in the safe-parcel format its creator (parcel.converters.IntConverterCreator) reads.
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zaa> CREATOR = new parcel.converters.IntConverterCreator();
    public final int versionCode;
    public final StringToIntConverter converter;

    public zaa(int versionCode, StringToIntConverter converter) {
        this.versionCode = versionCode;
        this.converter = converter;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, converter, flags);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
