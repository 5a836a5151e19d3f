// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void b(Object p0, Object p1) {
    }
}
