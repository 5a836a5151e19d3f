// Stand-in for Play services' SafeParcelResponse (a server response kept as a parcel; not served): keeps its fields and writes them
// in the safe-parcel format its creator (parcel.SafeParcelResponseCreator) reads.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SafeParcelResponse extends AbstractSafeParcelable {
    /**
     * The creator here is the app's own class, not one shipped in Play services.
     */
    public static final Parcelable.Creator<SafeParcelResponse> CREATOR = new parcel.SafeParcelResponseCreator();
    public final int versionCode;
    public final Parcel parcel;
    public final zan fieldMappings;

    public SafeParcelResponse(int versionCode, Parcel parcel, zan fieldMappings) {
        this.versionCode = versionCode;
        this.parcel = parcel;
        this.fieldMappings = fieldMappings;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcel(out, 2, parcel);
        SafeParcelWriter.writeParcelable(out, 3, fieldMappings, flags);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
