// Stand-in for Play services' PlaceReport (a place report; not served): keeps its fields and writes them
// in the safe-parcel format its creator (app.places.PlaceReportCreator) reads.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PlaceReport extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceReport> CREATOR = new app.places.PlaceReportCreator();
    public final int versionCode;
    public final String placeId;
    public final String tag;
    public final String source;

    /**
     * Takes any strings, unlike PlaceReport.create in the public class, which rejects an empty
     * place ID or tag.
     */
    public PlaceReport(int versionCode, String placeId, String tag, String source) {
        this.versionCode = versionCode;
        this.placeId = placeId;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, placeId);
        SafeParcelWriter.writeString(out, 3, tag);
        SafeParcelWriter.writeString(out, 4, source);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
