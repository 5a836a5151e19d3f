// Stand-in for an SDK's obfuscated view visibility tracker (not served): only the members the app
// calls; it does no work.
package x5;

public class Z_2 {
    public java.util.WeakHashMap<android.view.View, A6.w_2> f;
    public Object b;
    public boolean k;
}
