// Stand-in for Google Maps' LatLng (not served): a point. b and c are the names the app's
// obfuscated code reads latitude and longitude by.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements android.os.Parcelable {
    public final double latitude;
    public final double longitude;
    /** latitude under the app's obfuscated name. */
    public final double b;
    /** longitude under the app's obfuscated name. */
    public final double c;

    public LatLng(double latitude, double longitude) {
        // Like the real class: latitude is clamped to [-90, 90], longitude wrapped to [-180, 180).
        double lat = Math.max(-90.0, Math.min(90.0, latitude));
        double lon = (-180.0 <= longitude && longitude < 180.0) ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        this.latitude = lat;
        this.longitude = lon;
        this.b = lat;
        this.c = lon;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }
}
