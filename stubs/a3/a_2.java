// Stand-in for Google Maps' ICameraUpdateFactoryDelegate (not served), under the app's obfuscated
// name: l0() is zoomIn and G2() zoomOut, each by one zoom level.
package a3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public final class a_2 {
    public final G2.b_2 l0() throws RemoteException {
        return new G2.b_2(from -> new CameraPosition(from.b, from.c + 1f, from.d, from.e));
    }

    public final G2.b_2 G2() throws RemoteException {
        return new G2.b_2(from -> new CameraPosition(from.b, from.c - 1f, from.d, from.e));
    }
}
