// Stand-in for myTarget SDK (not served): the SDK's content provider, referred to by the app's
// merged lambda classes; members do nothing.
package com.my.target.common;

public class MyTargetContentProvider {
    public static void a(MyTargetContentProvider provider) {
    }
}
