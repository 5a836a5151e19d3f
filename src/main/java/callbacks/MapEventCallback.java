package callbacks;

import android.os.IInterface;

/** Binder callback for map events (IOnMapClickListener and friends). */
public interface MapEventCallback extends IInterface {
}
