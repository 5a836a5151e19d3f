// Stand-in for Play services' SafeParcelWriter (not served): writes the format SafeParcelReader
// reads, so the stand-in parcelables round-trip through the app's creators.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return begin(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // Unlike the library, whose writeString also takes a writeNull flag that can write an
        // empty field, a null value here always writes nothing.
        if (value == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        finish(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = begin(parcel, id);
        value.writeToParcel(parcel, flags);
        finish(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
        if (value == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.writeTypedList(value);
        finish(parcel, start);
    }

    public static void writeParcel(Parcel parcel, int id, Parcel value) {
        if (value == null) {
            return;
        }
        int start = begin(parcel, id);
        parcel.appendFrom(value, 0, value.dataSize());
        finish(parcel, start);
    }
}
