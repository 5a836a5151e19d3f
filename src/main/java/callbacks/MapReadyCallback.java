package callbacks;

import android.os.IInterface;

/** Binder callback told when the remote map is ready (IOnMapReadyCallback). */
public interface MapReadyCallback extends IInterface {
}
