/*
 * Forwards to ParcelHelper, so maps proxies write nullable parcelables behind the same int flag
 * and interfaces as binders, keeping them in step with any stub that reads through ParcelHelper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the maps proxies (same format as ipc.ParcelHelper). */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ipc.ParcelHelper.writeParcelable(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        ipc.ParcelHelper.writeBinder(parcel, value);
    }
}
