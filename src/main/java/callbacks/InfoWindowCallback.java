package callbacks;

import android.os.IInterface;

/** Binder callback for info-window clicks (IOnInfoWindowClickListener). */
public interface InfoWindowCallback extends IInterface {
}
