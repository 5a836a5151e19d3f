// Stand-in for Google Maps' CameraPosition (not served). Fields by the app's obfuscated names:
// b target, c zoom, d tilt, e bearing.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraPosition implements android.os.Parcelable {
    public final LatLng b;
    public final float c;
    public final float d;
    public final float e;

    /**
     * Keeps target, tilt and bearing exactly as given, with no checks, where the real
     * CameraPosition rejects a null target and a tilt outside 0 to 90.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        b = target;
        c = zoom;
        d = tilt;
        e = bearing;
    }

    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        @Override public CameraPosition createFromParcel(Parcel in) {
            LatLng target = LatLng.CREATOR.createFromParcel(in);
            return new CameraPosition(target, in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        b.writeToParcel(out, flags);
        out.writeFloat(c);
        out.writeFloat(d);
        out.writeFloat(e);
    }
}
