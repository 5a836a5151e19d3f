// Stand-in for Google Maps' GoogleMapOptions (not served): the options a map view is made with;
// the stand-in map has none to set.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {
    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions();
        }

        @Override public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so unparceling gives defaults; the public class parcels its settings.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
    }
}
