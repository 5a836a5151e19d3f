/*
 * Binder interface whose descriptor string WrappedObject attaches, so that local lookups find the
 * handle.
 */
package wrapper;

import android.os.IInterface;

/** An object handed across a binder as an opaque handle (Play services' IObjectWrapper). */
public interface IWrappedObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
