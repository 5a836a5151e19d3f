package ipc;

import android.os.IInterface;

/** The remote factory of bitmap descriptors (IBitmapDescriptorFactoryDelegate). */
public interface FactoryDelegate extends IInterface {
}
