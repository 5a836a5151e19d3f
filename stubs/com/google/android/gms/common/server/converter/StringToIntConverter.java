// Stand-in for Play services' StringToIntConverter (string-to-int converter; not served): keeps its fields and writes them
// in the safe-parcel format its creator (parcel.converters.ConverterListCreator) reads.
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class StringToIntConverter extends AbstractSafeParcelable {
    /**
     * The creator here is the app's own class, not one shipped in Play services.
     */
    public static final Parcelable.Creator<StringToIntConverter> CREATOR = new parcel.converters.ConverterListCreator();
    public final int versionCode;
    public final java.util.ArrayList<zac> entries;

    public StringToIntConverter(int versionCode, java.util.ArrayList<zac> entries) {
        this.versionCode = versionCode;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeTypedList(out, 2, entries);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
