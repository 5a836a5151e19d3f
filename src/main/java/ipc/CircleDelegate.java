package ipc;

import android.os.IInterface;

/** A map circle on the remote maps side (ICircleDelegate). */
public interface CircleDelegate extends IInterface {
}
