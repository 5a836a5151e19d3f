package ipc;

import android.os.IInterface;

/** A map marker on the remote maps side (IMarkerDelegate). */
public interface MarkerDelegate extends IInterface {
}
