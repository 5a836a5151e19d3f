// Stand-in for Play services' zal (one class's field mappings; not served): keeps its fields and writes them
// in the safe-parcel format its creator (parcel.ZalCreator) reads.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zal extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zal> CREATOR = new parcel.ZalCreator();
    public final int versionCode;
    public final String className;
    public final java.util.ArrayList<zam> entries;

    public zal(int versionCode, String className, java.util.ArrayList<zam> entries) {
        this.versionCode = versionCode;
        this.className = className;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, className);
        SafeParcelWriter.writeTypedList(out, 3, entries);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
