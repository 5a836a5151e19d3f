/*
 * Turns the strong binder read from a reply Parcel into a handle, then recycles the Parcel, so
 * callers must not read it afterwards.
 */
package validators;

import android.os.Parcel;

/** Reads an object handle out of a binder reply (as BinderParcels) and recycles the reply. */
public final class WrapperReader {
    private WrapperReader() {
    }

    public static wrappers.WrappedObject readWrapped(Parcel reply) {
        wrappers.WrappedObject result = BinderParcels.asWrapped(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
