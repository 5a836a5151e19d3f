// Stand-in for AppCompat's obfuscated internal popup runnable (not public in the served library):
// only the members the app calls; it does no work.
package androidx.appcompat.widget;

public class k0_2 {
    public void a() { }

    public void c(boolean show) { }
}
