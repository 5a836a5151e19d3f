/*
 * Holds the parcel layout that proxies and stubs must share: a nullable parcelable travels behind
 * an int flag, and an interface travels as its binder.
 */
package ipc;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel read/write helpers of the binder proxies and stubs. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes a presence flag, then the parcelable (nothing more when it is null). */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            // Zero marks null; readParcelable must run at the same position, so writer and reader
            // must keep the same order.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads what writeParcelable wrote: null when the flag is 0. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Any non-zero flag means present: for example, a flag of 1 followed by the fields is
        // handed to creator.
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    /** Writes the interface's binder (null writes a null binder). */
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Rejects a call whose parcel still holds unread data. */
    public static void ensureFullyRead(Parcel parcel) {
        // dataAvail is the data size minus the read position; for example, 12 bytes written and 8
        // read leaves 4, which throws.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
