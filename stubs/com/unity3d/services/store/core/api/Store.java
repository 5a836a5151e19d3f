// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Object p0, Object p1) {
    }
}
