// Stand-in for Play services' zan (field mappings dictionary; not served): keeps its fields and writes them
// in the safe-parcel format its creator (parcel.ZanCreator) reads.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zan> CREATOR = new parcel.ZanCreator();
    public final int versionCode;
    public final String rootClassName;
    public final java.util.ArrayList<zal> entries;

    public zan(int versionCode, String rootClassName, java.util.ArrayList<zal> entries) {
        this.versionCode = versionCode;
        this.rootClassName = rootClassName;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 3, rootClassName);
        SafeParcelWriter.writeTypedList(out, 2, entries);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
