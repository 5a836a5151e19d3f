// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(Object p0) {
    }
}
