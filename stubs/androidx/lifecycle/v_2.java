// Stand-in for AndroidX Lifecycle's obfuscated ProcessLifecycleOwner (lifecycle-process is not on
// the class path): only the members the app calls; it does no work.
package androidx.lifecycle;

public class v_2 {
    public int b;
    public int c;
    public boolean d;
    public boolean f;
    public androidx.lifecycle.LifecycleRegistry h;
}
